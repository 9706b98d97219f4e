/*
 * Binds a fragment layout that contains an included toolbar layout and declares no variables of
 * its own. The static tables place the included toolbar binding in slot 1 and a container found by
 * id in slot 2. Rebinding, invalidation and pending checks are all passed on to that toolbar
 * binding. The single dirty bit 0x1 only records change events reported by the toolbar binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.ehi.android.googleplay.R;

public class MainMenuFragmentBindingImpl extends MainMenuFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes one layout, stored as a child binding in slot 1, out of 3
        // slots in total.
        sIncludes.setIncludes(0, new String[]{"base_fragment_toolbar_layout"}, new int[]{1}, new int[]{R.layout.base_fragment_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.google.android.material.R.id.container, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        // No views here depend on variables, so clearing the mask is all the local work before
        // rebinding the child.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included toolbar binding is rebound on this binding's schedule rather than its own.
        executeBindingsOn(toolbarMenu);
    }

    public MainMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MainMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout, which the superclass constructor is not given.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh here also refreshes the toolbar.
        toolbarMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here too.
        if (toolbarMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMenu((com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the child sets bit 0x1; other ids are ignored.
     */
    public final boolean onChangeToolbarMenu(BaseFragmentToolbarBinding ToolbarMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMenu
    flag mapping end*/
}
