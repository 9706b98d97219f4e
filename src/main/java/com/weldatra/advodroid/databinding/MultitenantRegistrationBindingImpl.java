package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.ehi.android.googleplay.R;

/**
 * Binding for the multitenant registration layout. It fills the title, description and error texts
 * from MultitenantLoginRegistrationDataModel and sends sign-in button clicks to the login button
 * handler.
 */
public class MultitenantRegistrationBindingImpl extends MultitenantRegistrationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. Slots 1 to 22 follow the order of the base constructor; the four
        // bound views (description 5, emailSignInButton 7, errorText 10, title 21) carry binding
        // tags, and the others are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_mail_title, 1);
        sViewsWithIds.put(R.id.org_code_info, 2);
        sViewsWithIds.put(R.id.org_text, 3);
        sViewsWithIds.put(R.id.prompt_text, 4);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.emailblur, 8);
        sViewsWithIds.put(R.id.email_login_form, 9);
        sViewsWithIds.put(R.id.form_container, 11);
        sViewsWithIds.put(R.id.hint, 12);
        sViewsWithIds.put(R.id.hint_text, 13);
        sViewsWithIds.put(R.id.hint_title, 14);
        sViewsWithIds.put(R.id.hint_layout, 15);
        sViewsWithIds.put(R.id.org_code_prompt_text, 16);
        sViewsWithIds.put(R.id.layout_container, 17);
        sViewsWithIds.put(R.id.org_code, 18);
        sViewsWithIds.put(R.id.org_topspace, 19);
        sViewsWithIds.put(R.id.scrollview, 20);
        sViewsWithIds.put(R.id.topspace, 22);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener emailSignInClickListener;

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataDescription = null;
        java.lang.String dataErrorMessage = null;
        int dataErrorMessageEmptyViewGONEViewVISIBLE = 0;

        // 0x3d is every flag except loginButtonHandler (0x2), which is read on click.
        if (((dirtyFlags & 0x3d) != 0)) {

                // 0x25 = 0x1 | 0x4 | 0x20 for title.
                if ((dirtyFlags & 0x25) != 0 && data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }

                // 0x29 = 0x1 | 0x8 | 0x20 for description.
                if ((dirtyFlags & 0x29) != 0 && data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }

            // 0x31 = 0x1 | 0x10 | 0x20 for errorMessage.
            if ((dirtyFlags & 0x31) != 0) {
                if (data != null) {
                    // read data.errorMessage
                    dataErrorMessage = data.getErrorMessage();
                }
                // The error line shows only while there is a message.
                dataErrorMessageEmptyViewGONEViewVISIBLE = android.text.TextUtils.isEmpty(dataErrorMessage) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x29) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x20) != 0) {
            this.emailSignInButton.setOnClickListener(emailSignInClickListener);
        }
        if ((dirtyFlags & 0x31) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, dataErrorMessage);
            this.errorText.setVisibility(dataErrorMessageEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read at click time, and a click is dropped while it is null.
        com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        if (loginButtonHandler != null) {
            loginButtonHandler.onLoginButtonClick(callbackArg_0);
        }
    }

    public MultitenantRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 23 slots: the root at 0 and the 22 views of the base constructor at 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public MultitenantRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ScrollView) bindings[20]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.description.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        emailSignInClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings, so all views are bound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 120 is loginButtonHandler and 92 is data, and other ids return false.
        if (120 == variableId) {
            setLoginButtonHandler((com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment) variable);
        }
        else if (92 == variableId) {
            setData((com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginButtonHandler(com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment LoginButtonHandler) {
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            // No mask includes 0x2. The handler is read on click, so setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel Data) {
        // Local field 0 is observed, so model property changes come back through onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel DataObj, int fieldId) {
        // Field ids map as follows: 0 is the whole model (0x1), 154 title (0x4), 152 description
        // (0x8) and 60 errorMessage (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): loginButtonHandler
        flag 2 (0x4L): data.title
        flag 3 (0x8L): data.description
        flag 4 (0x10L): data.errorMessage
        flag 5 (0x20L): null
    flag mapping end*/
}
