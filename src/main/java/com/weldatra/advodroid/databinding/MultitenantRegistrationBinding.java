/*
 * Declares the abstract data-binding class for a multitenant registration layout. It stores a
 * subset of the views passed to its constructor as public fields, along with the current data
 * model and login-button handler. Subclasses implement the two setters, and getData returns the
 * model stored in mData.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;

public abstract class MultitenantRegistrationBinding extends ViewDataBinding {
    public final AutoDecodeTextView description;
    public final EditText email;
    public final AutoDecodeButton emailSignInButton;
    public final LinearLayout emailblur;
    public final AutoDecodeTextView errorText;
    public final LinearLayout hintLayout;
    public final RelativeLayout layoutContainer;
    public final AutoDecodeButton orgCode;
    public final View orgTopspace;
    public final AutoDecodeTextView title;
    public final View topspace;
    /**
     * Set through setLoginButtonHandler in a subclass; it is null until then.
     */
    public MultitenantLoginRegistrationFragment mLoginButtonHandler;
    /**
     * Set through setData in a subclass and returned as is by getData, so it is null before the
     * first setData.
     */
    public MultitenantLoginRegistrationDataModel mData;

    public MultitenantRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView checkMailTitle, TextView orgCodeInfo, TextView orgText
        , TextView promptText, AutoDecodeTextView description, EditText email
        , AutoDecodeButton emailSignInButton, LinearLayout emailblur, TextInputLayout emailLoginForm
        , AutoDecodeTextView errorText, RelativeLayout formContainer
        , AutoDecodeTextView hint, TextView hintText, TextView hintTitle
        , LinearLayout hintLayout, AutoDecodeTextView orgCodePromptText
        , RelativeLayout layoutContainer, AutoDecodeButton orgCode, View orgTopspace
        , ScrollView scrollview, AutoDecodeTextView title, View topspace) {
        // The binding component, root and local field count are handed to ViewDataBinding before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.email = email;
        this.emailSignInButton = emailSignInButton;
        this.emailblur = emailblur;
        this.errorText = errorText;
        this.hintLayout = hintLayout;
        this.layoutContainer = layoutContainer;
        this.orgCode = orgCode;
        this.orgTopspace = orgTopspace;
        this.title = title;
        this.topspace = topspace;
    }

    /**
     * Subclasses store the handler and schedule a rebind.
     */
    public abstract void setLoginButtonHandler(MultitenantLoginRegistrationFragment LoginButtonHandler);

    /**
     * Subclasses store the model in mData and schedule a rebind so the views reflect it.
     */
    public abstract void setData(MultitenantLoginRegistrationDataModel Data);

    public MultitenantLoginRegistrationDataModel getData() {
        return mData;
    }
}
