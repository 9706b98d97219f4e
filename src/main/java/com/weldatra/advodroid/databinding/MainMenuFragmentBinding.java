/*
 * A subclass constructor fills both fields once, and the toolbar's binding is then nested under
 * this one.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Binding base of main_menu_fragment: the container and the included toolbar's binding. */
public abstract class MainMenuFragmentBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final BaseFragmentToolbarBinding toolbarMenu;

    public MainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, BaseFragmentToolbarBinding toolbarMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbarMenu = toolbarMenu;
        // Nesting routes the toolbar binding's rebind requests through this binding rather than
        // running them on their own.
        setContainedBinding(this.toolbarMenu);
    }
}
