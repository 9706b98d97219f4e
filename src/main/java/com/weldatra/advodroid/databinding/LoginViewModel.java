/*
 * Declares the abstract data-binding class for a login layout. It keeps final references to six
 * bound views and the current LoginViewDataModel, and leaves setData to the concrete binding. The
 * constructor hands the binding component, root view and observable-field count to ViewDataBinding
 * before storing the views, and getData just returns whatever setData last stored.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

public abstract class LoginViewModel extends ViewDataBinding {
    public final AutoDecodeButton guestLogin;
    public final ImageView image;
    public final SCMultiStateView multiState;
    public final LinearLayout pillcontainer;
    public final LinearLayout title;
    public final AutoDecodeTextView titleSecondary;
    /**
     * Holds the model last handed to setData; it stays null until a subclass assigns it, and
     * getData returns it as is.
     */
    public LoginViewDataModel mData;

    /**
     * The binding component, root and local field count go straight to ViewDataBinding; the count
     * sizes the table of observed objects that subclasses later register with updateRegistration.
     */
    public LoginViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , AutoDecodeButton guestLogin, ImageView image, SCMultiStateView multiState
        , LinearLayout pillcontainer, FrameLayout rootContainer, LinearLayout title
        , AutoDecodeTextView titleSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guestLogin = guestLogin;
        this.image = image;
        this.multiState = multiState;
        this.pillcontainer = pillcontainer;
        this.title = title;
        this.titleSecondary = titleSecondary;
    }

    /**
     * Each subclass must store the model in mData and schedule a rebind so the views pick it up.
     */
    public abstract void setData(LoginViewDataModel data);

    public LoginViewDataModel getData() {
        return mData;
    }
}
