/*
 * Keeps only the dirty-flag bookkeeping a containing binding relies on, so hasPendingBindings
 * turns false after one pass; every variable and field change is refused.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

/** Binding of the fragment toolbar layout; with no variables executeBindings only clears the flags. */
public class BaseFragmentToolbarBindingImpl extends BaseFragmentToolbarBinding  {

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public BaseFragmentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Local field count 0: nothing is observed, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        // Only the root is mapped; its tag is cleared and then setRootTag records this binding on
        // it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
