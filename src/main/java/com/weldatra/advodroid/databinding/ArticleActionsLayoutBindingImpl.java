/*
 * Wires the seven article-editor buttons to click listeners and forwards each click to the current
 * ActivityEditArticle. The constructor maps eight slots, the root LinearLayout plus seven buttons,
 * clears their tags, builds seven callbacks numbered 1 to 7 and marks a full refresh; the first
 * pass then attaches the listeners. Setting the handler only records it, because the callbacks
 * read mHandler when tapped. All dirty-flag access is under synchronized(this).
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

// Every button's click goes to the handler's onArticleAction(View), which tells them apart by id.
public class ArticleActionsLayoutBindingImpl extends ArticleActionsLayoutBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;

    public ArticleActionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count, root at 0 and buttons at 1 to 7; both lookup tables are null
        // because no layout is included and no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ArticleActionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionAdd.setTag(null);
        this.actionDone.setTag(null);
        this.actionInsertImage.setTag(null);
        this.actionLink.setTag(null);
        this.actionListUnordered.setTag(null);
        this.actionQuote.setTag(null);
        this.actionTextSize.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The number becomes the sourceId in _internalCallbackOnClick, which does not use it; only
        // the clicked View reaches the handler.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        // Sets 0x2 so the first pass attaches the listeners; only invalidateAll sets that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones starting value with the
                // full-refresh bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 44 returns false, telling the caller this layout has no such variable.
        if (44 == variableId) {
            setHandler((ActivityEditArticle) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ActivityEditArticle Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true and schedules a pass, but executeBindings acts
            // only on 0x2, so that pass just clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a bit set during the pass waits for the next one
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // The listeners read the handler at click time, so a new handler (0x1) touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: right after construction dirtyFlags is 0x2, so all seven listeners are set;
            // a later setHandler gives 0x1 and skips this block.
            this.actionInsertImage.setOnClickListener(mCallback1);
            this.actionTextSize.setOnClickListener(mCallback2);
            this.actionQuote.setOnClickListener(mCallback3);
            this.actionListUnordered.setOnClickListener(mCallback4);
            this.actionLink.setOnClickListener(mCallback5);
            this.actionAdd.setOnClickListener(mCallback6);
            this.actionDone.setOnClickListener(mCallback7);
        }
    }

    // dispatches clicks from the generated callbacks (ids 1-7) to the one handler method
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call see the same handler.
        ActivityEditArticle handler = mHandler;
        if (handler != null) {
            handler.onArticleAction(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
