/*
 * Binds a bottom action bar for one feed item onto its row of icons, counters, labels and an
 * acknowledge button, and sends clicks on those views to a click handler. Setting the bar model or
 * the handler, or a property change on the observed bar, ORs bits into a shared dirty mask under a
 * lock and asks for a rebind. executeBindings later takes and clears that mask, computes only the
 * values whose bits are set, and writes them to the views. Click listeners are attached on the
 * first full pass and read the current bar and handler each time a click arrives.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.ehi.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the views from the bindings array and the eight click listeners, and keeps its own dirty
 * mask in mDirtyFlags.
 */
public class ScActionLayoutBindingImpl extends ScActionLayoutBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no nested binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that need lookup by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the guideline in slot 13, which the constructor casts to Guideline.
        sViewsWithIds.put(R.id.guideline_sc_action, 13);
    }

    // views
    public final ConstraintLayout mboundView0;
    public final AutoDecodeTextView mboundView2;
    public final LinearLayout mboundView6;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public ScActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 14 slots, indices 0 to 13, which the other constructor
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ScActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field, id 0, that setBottomBarData registers.
        super(bindingComponent, root, 1
            , (AutoDecodeButton) bindings[1]
            , (ImageView) bindings[11]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (Guideline) bindings[13]
            , (TextView) bindings[5]
            , (LikeButton) bindings[4]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that view lookup relied on leaves them free for other code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (AutoDecodeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.acknowledgeButton.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.commentCount.setTag(null);
        this.commentIcon.setTag(null);
        this.likeCount.setTag(null);
        this.likeIcon.setTag(null);
        this.ltLike.setTag(null);
        this.mboundView6.setTag(null);
        this.overflowIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.translate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // The id given to each listener picks its case in _internalCallbackOnClick: 1 acknowledge,
        // 2 like icon, 3 like count, 4 comment icon, 5 translate, 6 share, 7 bookmark, 8 overflow.
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full bind, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x400; every mask that executeBindings tests
                // against the snapshot includes 0x400, so the next pass recomputes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask counts, since there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 68 carries the bar model and 52 the click handler; any other id returns
        // false so the caller knows it was not consumed.
        if (68 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (52 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Observes the new bar in slot 0 in place of the previous one, so its property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so swapping the bar refreshes every data-driven
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not observed, and its bit 0x2 lies outside the 0x7fd mask, so setting it
        // alone changes no view; clicks read the field at click time.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; a change from any other slot is ignored and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        // Field id 0 stands for the whole object, so it sets the same bit as replacing the bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    // One field sets two bits: 0x40 reaches the feed-item, share and translate
                    // masks, and 0x8 reaches the acknowledge masks 0x409 and 0x419.
                    mDirtyFlags |= 0x48L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown field ids return false, which leaves the views as they are.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the field together means a change that arrives during
        // this pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScBottomActionBar bottomBarData = mBottomBarData;
        int backgroundColor;
        int iconColor;
        int shareIconColor;
        boolean hasFeedItem;
        int commentsVisibility;
        String likeCountDescription;
        String likeCountText;
        int likeCountVisibility;
        boolean translationAllowed;
        boolean canAcknowledge;
        Feed acknowledgeFeed;
        Feed feedItem;

        // 0x7fd covers the bits 0x1 through 0x400 except 0x2, so a pass started only by a new
        // handler skips all of this and uses the defaults below.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Recomputed only for 0x405, that is a new bar, field 72 or a full pass; a null bar
            // gives 0.
            backgroundColor = (dirtyFlags & 0x405L) != 0 && bottomBarData != null ? bottomBarData.getBackgroundColor() : 0;
            // 0x661 combines the full-pass bit, the bits for fields 69 and 189, and the bar bit;
            // these read the icon colors and the raw feed item.
            if ((dirtyFlags & 0x661L) != 0) {
                int iconColorRes;
                int shareIconColorRes;
                if (bottomBarData != null) {
                    iconColorRes = bottomBarData.getIconColorRes();
                    feedItem = bottomBarData.mFeedItem;
                    shareIconColorRes = bottomBarData.getShareIconColorRes();
                } else {
                    feedItem = null;
                    iconColorRes = 0;
                    shareIconColorRes = 0;
                }
                // Color resources are resolved through the root view's context before they are
                // passed to the view helpers.
                iconColor = ContextCompat.getColor(getRoot().getContext(), iconColorRes);
                shareIconColor = ContextCompat.getColor(getRoot().getContext(), shareIconColorRes);
                if ((dirtyFlags & 0x441L) != 0) {
                    hasFeedItem = feedItem != null;
                    if (hasFeedItem) {
                        // Bits set on the local snapshot only, never on mDirtyFlags; they record
                        // which branch was taken, and the later 0x54000 test uses them to compute
                        // publication state only when a feed item exists.
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                    // A null feed item counts as not commentable, so the comment group is GONE.
                    boolean commentable = feedItem != null && feedItem.getCommentable();
                    if (commentable) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                    commentsVisibility = commentable ? View.VISIBLE : View.GONE;
                } else {
                    hasFeedItem = false;
                    commentsVisibility = 0;
                }
            } else {
                feedItem = null;
                iconColor = 0;
                shareIconColor = 0;
                hasFeedItem = false;
                commentsVisibility = 0;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                int likes = bottomBarData != null ? bottomBarData.getLikeCount() : 0;
                // The plural form follows the count, and the count is also its format argument.
                likeCountDescription = likeCount.getResources().getQuantityString(R.plurals.like_text, likes, Integer.valueOf(likes));
                boolean hasLikes = likes != 0;
                // For 0 likes the text is "0" but the view is GONE; for 3 likes the text is "3"
                // and the view is VISIBLE.
                likeCountText = Integer.toString(likes);
                if (hasLikes) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                likeCountVisibility = hasLikes ? View.VISIBLE : View.GONE;
            } else {
                likeCountDescription = null;
                likeCountText = null;
                likeCountVisibility = 0;
            }
            if ((dirtyFlags & 0x541L) != 0) {
                // Allowed unless a non-null bar reports translation as disabled, so a null bar
                // counts as allowed.
                translationAllowed = !(bottomBarData != null && bottomBarData.isTranslationDisabled());
                if (translationAllowed) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                translationAllowed = false;
            }
            if ((dirtyFlags & 0x419L) != 0) {
                // A null bar cannot acknowledge; the 0x1000 bit set on true is what lets
                // showAcknowledgeButton be computed below.
                canAcknowledge = bottomBarData != null && bottomBarData.canAcknowledge();
                if (canAcknowledge) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                canAcknowledge = false;
            }
            // Read through getFeedItem() for the acknowledge button, while the other views use the
            // mFeedItem field directly.
            if ((dirtyFlags & 0x409L) != 0 && bottomBarData != null) {
                acknowledgeFeed = bottomBarData.getFeedItem();
            } else {
                acknowledgeFeed = null;
            }
        } else {
            likeCountDescription = null;
            likeCountText = null;
            acknowledgeFeed = null;
            feedItem = null;
            backgroundColor = 0;
            translationAllowed = false;
            iconColor = 0;
            shareIconColor = 0;
            likeCountVisibility = 0;
            hasFeedItem = false;
            commentsVisibility = 0;
            canAcknowledge = false;
        }

        boolean unpublished;
        boolean translatable;
        boolean published;
        // Runs when a feed item exists (0x4000, 0x40000) or translation is allowed (0x10000).
        if ((dirtyFlags & 0x54000L) != 0) {
            if (bottomBarData != null) {
                // Re-read because feedItem is still null when 0x661 was unset; for example, a
                // change to field 136 sets only 0x100, which reaches the translate mask 0x541 but
                // not 0x661.
                feedItem = bottomBarData.mFeedItem;
            }
            translatable = (dirtyFlags & 0x10000L) != 0 && feedItem != null && feedItem.isTranslatable();
            if ((dirtyFlags & 0x44000L) != 0) {
                Attributes attributes = feedItem != null ? feedItem.getAttributes() : null;
                // StringUtils.equals is null-safe, so missing attributes or a null state give
                // published false instead of throwing.
                published = StringUtils.equals("published", attributes != null ? attributes.getPublicationState() : null);
                // Counts as unpublished only when a feed item exists and its state is anything
                // other than "published".
                unpublished = (dirtyFlags & 0x40000L) != 0 && !published;
            } else {
                unpublished = false;
                published = false;
            }
        } else {
            unpublished = false;
            published = false;
            translatable = false;
        }

        boolean showAcknowledgeButton;
        // 0x1000 is set above only when canAcknowledge is true, so the feed's own flag is
        // consulted only then.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (bottomBarData != null) {
                acknowledgeFeed = bottomBarData.getFeedItem();
            }
            showAcknowledgeButton = acknowledgeFeed != null && acknowledgeFeed.showAcknowledgeButton();
        } else {
            showAcknowledgeButton = false;
        }

        int acknowledgeVisibility;
        if ((dirtyFlags & 0x419L) != 0) {
            // Both the bar and the feed item must agree before the button is VISIBLE; otherwise it
            // is GONE.
            if (!canAcknowledge) {
                showAcknowledgeButton = false;
            }
            if (showAcknowledgeButton) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
            acknowledgeVisibility = showAcknowledgeButton ? View.VISIBLE : View.GONE;
        } else {
            acknowledgeVisibility = 0;
        }

        int publicationLabelVisibility;
        if ((dirtyFlags & 0x441L) != 0) {
            // With no feed item both states are forced false, so the publication label is GONE and
            // the like layout is disabled.
            if (!hasFeedItem) {
                published = false;
                unpublished = false;
            }
            if (unpublished) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            publicationLabelVisibility = unpublished ? View.VISIBLE : View.GONE;
        } else {
            publicationLabelVisibility = 0;
            // Published resets to false when the feed-item mask is unset, because the like layout
            // enable state is written only under that same mask.
            published = false;
        }

        long translateFlags = dirtyFlags & 0x541L;
        // the translate button is only enabled when translation is allowed and the item is translatable
        boolean translateEnabled = translateFlags != 0 && translationAllowed && translatable;

        // The listeners are final fields, so attaching them once on a full pass is enough for
        // later passes.
        if ((dirtyFlags & 0x400L) != 0) {
            this.acknowledgeButton.setOnClickListener(mCallback1);
            this.bookmarkIcon.setOnClickListener(mCallback7);
            this.commentIcon.setOnClickListener(mCallback4);
            this.likeCount.setOnClickListener(mCallback3);
            this.likeIcon.setOnClickListener(mCallback2);
            this.overflowIcon.setOnClickListener(mCallback8);
            this.shareIcon.setOnClickListener(mCallback6);
            this.translate.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // Re-runs for a new bar, the 0x8 bit from field 69, or a full pass, using
            // acknowledgeFeed from getFeedItem().
            BindingAdapters.setAcknowledgeButton(this.acknowledgeButton, acknowledgeFeed);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            // 0x419 also includes 0x10 from field 100, which can change canAcknowledge without
            // touching the button's content.
            this.acknowledgeButton.setVisibility(acknowledgeVisibility);
        }
        if ((dirtyFlags & 0x461L) != 0) {
            // These helpers take the feed item together with the icon color, so they run when
            // either could have changed (0x461).
            ScBottomActionBar.setBookmarkIcon(this.bookmarkIcon, feedItem, iconColor);
            ScBottomActionBar.setCommentCount(this.commentCount, feedItem, iconColor);
            ScBottomActionBar.setLikeCountColor(this.likeCount, feedItem, iconColor);
            ScBottomActionBar.setOverflowIcon(this.overflowIcon, feedItem, iconColor);
            ScBottomActionBar.setTranslateIcon(this.translate, feedItem, iconColor);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // Views here depend only on the icon color, so their mask 0x421 leaves out the
            // feed-item bit 0x40.
            ScBottomActionBar.setCommentIconColor(this.commentIcon, iconColor);
            this.likeIcon.setLikeResourceColor(iconColor);
            ScBottomActionBar.setPublicationLabelColor(this.mboundView2, iconColor);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The content description is set only when the build SDK level reported at runtime is
            // at least 4.
            if (getBuildSdkInt() >= 4) {
                this.likeCount.setContentDescription(likeCountDescription);
            }
            TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            // The text is set even when the count is 0; only visibility hides it.
            ScBottomActionBar.setViewVisibility(this.likeCount, likeCountVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // The like layout is enabled only for a published item, and the publication label
            // shows only for an unpublished one.
            ScBottomActionBar.setLikeState(this.likeIcon, feedItem);
            BindingAdapters.setViewEnabled(this.ltLike, published);
            this.mboundView2.setVisibility(publicationLabelVisibility);
            ScBottomActionBar.setPublicationLabel(this.mboundView2, feedItem);
            this.mboundView6.setVisibility(commentsVisibility);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // The background color was computed from a null-checked bar, so a null bar paints
            // color 0.
            this.mboundView0.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0x661L) != 0) {
            // Uses both colors, so it follows the 0x661 mask that covers the icon color, the share
            // color and the feed item.
            ScBottomActionBar.setShareIcon(this.shareIcon, feedItem, iconColor, shareIconColor);
        }
        // For example, a bar with translation allowed and a translatable feed item enables the
        // button, and either condition being false disables it.
        if (translateFlags != 0) {
            BindingAdapters.setViewEnabled(this.translate, translateEnabled);
        }
    }

    // dispatches clicks from the generated callbacks by their listener id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the current bar and handler fields when the click happens and does
        // nothing if either is null.
        switch (sourceId) {
            case 1: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed feedItem = bottomBarData.mFeedItem;
                    // The cast holds because listener 1 is attached only to the acknowledge
                    // button.
                    bottomBarButtonHandler.onAcknowledgeClick((AppCompatButton) callbackArg_0, feedItem);
                }
                break;
            }
            case 2: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    // The like click gets the whole bar rather than just the feed item, together
                    // with the bar's position.
                    bottomBarButtonHandler.onLikeClick(callbackArg_0, bottomBarData, bottomBarData.getPosition());
                }
                break;
            }
            case 3: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    bottomBarButtonHandler.onLikeCountClick(callbackArg_0, bottomBarData.mFeedItem);
                }
                break;
            }
            case 4: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    bottomBarButtonHandler.onCommentClick(callbackArg_0, bottomBarData.mFeedItem, bottomBarData.getPosition());
                }
                break;
            }
            case 5: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed feedItem = bottomBarData.mFeedItem;
                    int iconColorRes = bottomBarData.getIconColorRes();
                    int iconColor = ContextCompat.getColor(getRoot().getContext(), iconColorRes);
                    // The icon color is resolved again at click time, so the handler sees the
                    // color of the current bar.
                    bottomBarButtonHandler.onTranslateClick((ImageView) callbackArg_0, feedItem, iconColor);
                }
                break;
            }
            case 6: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed feedItem = bottomBarData.mFeedItem;
                    int position = bottomBarData.getPosition();
                    // The like layout is passed to the handler along with the share click.
                    bottomBarButtonHandler.onShareClick(callbackArg_0, feedItem, ltLike, position);
                }
                break;
            }
            case 7: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed feedItem = bottomBarData.mFeedItem;
                    int iconColorRes = bottomBarData.getIconColorRes();
                    // The bookmark handler gets the resolved icon color and the position along
                    // with the feed item.
                    bottomBarButtonHandler.onBookmarkClick(callbackArg_0, feedItem, ContextCompat.getColor(getRoot().getContext(), iconColorRes),
                            bottomBarData.getPosition());
                }
                break;
            }
            case 8: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed feedItem = bottomBarData.mFeedItem;
                    int position = bottomBarData.getPosition();
                    // The overflow click passes the like layout as well, in the same shape as the
                    // share click.
                    bottomBarButtonHandler.onOverflowClick(callbackArg_0, feedItem, ltLike, position);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
