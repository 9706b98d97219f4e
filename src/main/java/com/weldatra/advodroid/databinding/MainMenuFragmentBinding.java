package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the main menu fragment layout: the fragment container and the binding of the
 * included toolbar layout. It has no variables.
 */
public abstract class MainMenuFragmentBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final BaseFragmentToolbarBinding toolbarMenu;

    public MainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, BaseFragmentToolbarBinding toolbarMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbarMenu = toolbarMenu;
        // The toolbar's own rebind requests go through this binding, whose executeBindings runs
        // the toolbar's bindings.
        setContainedBinding(this.toolbarMenu);
    }
}
