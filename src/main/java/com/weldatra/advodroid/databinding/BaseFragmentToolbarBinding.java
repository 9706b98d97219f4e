package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of base_fragment_toolbar_layout, the toolbar fragments include; no variables. */
public abstract class BaseFragmentToolbarBinding extends ViewDataBinding {
    public BaseFragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
