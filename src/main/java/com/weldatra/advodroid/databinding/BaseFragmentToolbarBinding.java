package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for base_fragment_toolbar_layout, the toolbar that fragments include. It holds the
 * toolbar (the layout's root) and its title text, and has no variables.
 */
public abstract class BaseFragmentToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public BaseFragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
