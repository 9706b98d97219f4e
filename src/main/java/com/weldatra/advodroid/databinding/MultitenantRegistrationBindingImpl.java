/*
 * setData registers the model for change notices and marks it dirty. Each pass rewrites title and
 * description only when the whole model changed or on a full refresh, and the error line also when
 * just its message changed. The sign-in listener is attached only on a full refresh and looks up
 * the handler when clicked, so a new handler redraws nothing. All dirty-flag access is under
 * synchronized(this).
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.ehi.android.googleplay.R;

/**
 * Binding of the registration layout: title, description and error line from the model, sign-in
 * clicks to the login button handler. Slot 0 is the root, 1 to 22 follow the base constructor.
 */
public class MultitenantRegistrationBindingImpl extends MultitenantRegistrationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 5, 7, 10 and 21 have no entry, so mapBindings finds them by tag; the
        // constructor clears tags on the root and four views, matching that count.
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
    // listeners
    public final android.view.View.OnClickListener emailSignInClickListener;

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Snapshot and reset under the lock, so a bit set mid-pass waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass sees the same model even if setData runs meanwhile.
        com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
        java.lang.String dataErrorMessage = null;

        // 0x9 covers a model swap (0x1) or full refresh (0x8); an error-message notice alone (0x4)
        // skips title and description.
        if ((dirtyFlags & 0x9) != 0) {
            // A null model blanks both texts rather than leaving old ones.
            this.title.setText(data != null ? data.getTitle() : null);
            this.description.setText(data != null ? data.getDescription() : null);
        }
        // Only a full refresh attaches the listener; a new handler (0x2) needs no rebinding since
        // the click reads mLoginButtonHandler itself.
        if ((dirtyFlags & 0x8) != 0) {
            this.emailSignInButton.setOnClickListener(emailSignInClickListener);
        }
        // 0xd is 0x1, 0x4 or 0x8. Example: onFieldChange(0, model, 60) sets 0x4, and 0x4 & 0xd is
        // nonzero, so only this block runs.
        if ((dirtyFlags & 0xd) != 0) {
            if (data != null) {
                dataErrorMessage = data.getErrorMessage();
            }
            this.errorText.setText(dataErrorMessage);
            // No message hides the line with GONE, freeing its space; any non-null message, even
            // an empty one, shows it.
            this.errorText.setVisibility(dataErrorMessage == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click before a handler is set is ignored; sourceId is unused, there being one
        // callback, id 1.
        if (mLoginButtonHandler != null) {
            mLoginButtonHandler.onLoginButtonClick(callbackArg_0);
        }
    }

    public MultitenantRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the array size, the highest slot 22 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public MultitenantRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0, the slot setData's updateRegistration fills
        // with the model.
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
        root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        emailSignInClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit, so the first pass attaches the listener and binds the
        // texts from the current mData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start; 0x8 alone selects every block in
                // executeBindings, since each mask includes it.
                mDirtyFlags = 0x8L;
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
        // 120 is loginButtonHandler, 92 data.
        if (120 == variableId) {
            // Both casts throw ClassCastException if an object of another type comes in under
            // these ids.
            setLoginButtonHandler((com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment) variable);
        }
        else if (92 == variableId) {
            setData((com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoginButtonHandler(com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment LoginButtonHandler) {
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            // 0x2 is in none of executeBindings' masks, so the pass it triggers only clears flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel Data) {
        // Registers the new model in local field 0 in place of any previous one, so only its
        // notices reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 redraws title, description and error line on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is data: the whole model (0) or its errorMessage (60).
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 60)) {
            return false;
        }
        synchronized(this) {
            // A whole-model notice becomes 0x1 and an error-message notice 0x4; returning true has
            // the base class request a rebind, while any other property id returns false and sets
            // nothing.
            mDirtyFlags |= fieldId == 0 ? 0x1L : 0x4L;
        }
        return true;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): loginButtonHandler
        flag 2 (0x4L): data.errorMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
