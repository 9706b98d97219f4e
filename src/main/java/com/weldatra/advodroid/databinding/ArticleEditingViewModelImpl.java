/*
 * Maps the editing screen's three slots (root, included action bar, editor) and relays every
 * invalidate, pending check and binding pass to the action bar's binding. Its own flags drive no
 * view work: executeBindings clears them and then runs the action bar's pass.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichTextEditor;
import com.weldatra.ehi.android.googleplay.R;

// Binds nothing itself; it only drives the included action bar.
public class ArticleEditingViewModelImpl extends ArticleEditingViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds one include, article_actions_layout, in slot 1; R.id.article
        // places the editor in slot 2, three slots in all.
        sIncludes.setIncludes(0, new String[]{"article_actions_layout"}, new int[]{1}, new int[]{R.layout.article_actions_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article, 2);
    }
    // views
    public final LinearLayout mboundView0;

    public ArticleEditingViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArticleEditingViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the watched articleActions, whose notices arrive in onFieldChange
        // as local field 0.
        super(bindingComponent, root, 1
            , (RichTextEditor) bindings[2]
            , (ArticleActionsLayoutBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full refresh also re-attaches the action bar's
        // listeners.
        articleActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the action bar has unbound changes.
        return articleActions.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    // A notice from articleActions sets 0x1; returning true has the base class
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared without being read, since no step here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the action bar's pending bindings within this pass.
        executeBindingsOn(articleActions);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleActions
        flag 1 (0x2L): null
    flag mapping end*/
}
