package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichTextEditor;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Binding for the article editor screen. It binds nothing itself and only drives the included
 * formatting bar.
 */
public class ArticleEditingViewModelImpl extends ArticleEditingViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the formatting bar included in the root at 1, and
        // the editor found by id at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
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
        // The included binding is invalidated too, so a full refresh reaches the formatting bar.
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
        // Pending work in the formatting bar counts as pending here, because executeBindings runs it.
        if (articleActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleActions((ArticleActionsLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeArticleActions(ArticleActionsLayoutBinding ArticleActions, int fieldId) {
        // Field id 0 marks the formatting bar's binding as changed as a whole; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here depends on data, so the flags are only cleared before the formatting
            // bar runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(articleActions);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleActions
        flag 1 (0x2L): null
    flag mapping end*/
}
