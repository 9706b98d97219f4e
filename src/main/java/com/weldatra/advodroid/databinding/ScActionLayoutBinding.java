/*
 * Abstract data-binding base for a card's action bar: the constructor stores each view of the
 * inflated layout in a public final field. It passes the binding component, root view and local
 * field count to ViewDataBinding. The two abstract setters are how a subclass receives the bar's
 * data and click handler. The two m-fields are not final and are null until something assigns
 * them; nothing in this class does, so a subclass's binding code decides when they are filled.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

/**
 * Binding base for a feed card's action bar (sc_action_layout): the views, the bar's data and the
 * click handler; the Impl binds them.
 */
public abstract class ScActionLayoutBinding extends ViewDataBinding {
    public final AutoDecodeButton acknowledgeButton;
    public final ImageView bookmarkIcon;
    public final TextView commentCount;
    public final ImageView commentIcon;
    public final Guideline guidelineScAction;
    public final TextView likeCount;
    public final LikeButton likeIcon;
    public final LinearLayout ltLike;
    public final ImageView overflowIcon;
    public final ImageView shareIcon;
    public final ImageView translate;
    /**
     * Neither field is set by this class; both stay null until assigned, and the abstract setters
     * below are the way in for callers.
     */
    public ScBottomActionBar mBottomBarData;
    public SCActionClickHandler mBottomBarButtonHandler;

    public ScActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoDecodeButton acknowledgeButton, ImageView bookmarkIcon, TextView commentCount
        , ImageView commentIcon, Guideline guidelineScAction, TextView likeCount
        , LikeButton likeIcon, LinearLayout ltLike, ImageView overflowIcon
        , ImageView shareIcon, ImageView translate) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view argument is stored exactly as passed, in the constructor's parameter order; a
        // null argument leaves its field null for the life of the binding.
        this.acknowledgeButton = acknowledgeButton;
        this.bookmarkIcon = bookmarkIcon;
        this.commentCount = commentCount;
        this.commentIcon = commentIcon;
        this.guidelineScAction = guidelineScAction;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.ltLike = ltLike;
        this.overflowIcon = overflowIcon;
        this.shareIcon = shareIcon;
        this.translate = translate;
    }

    public abstract void setBottomBarData(ScBottomActionBar bottomBarData);

    public abstract void setBottomBarButtonHandler(SCActionClickHandler bottomBarButtonHandler);
}
