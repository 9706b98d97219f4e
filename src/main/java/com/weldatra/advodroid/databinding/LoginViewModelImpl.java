/*
 * Binds a LoginViewDataModel to the login views through a 64-bit dirty mask: 0x1 means a new model
 * was set, 0x2 and 0x4 mean the model reported title or description changes, and 0x8 comes only
 * from invalidateAll. Setters and field-change callbacks only raise bits and request a rebind.
 * executeBindings later swaps the mask for zero and refreshes just the views whose masks overlap
 * it. Clicks on the guest button come back through _internalCallbackOnClick and go to the current
 * model.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.R;

/**
 * Implementing the generated listener interface lets guestLoginListener route each click back into
 * _internalCallbackOnClick with the source id it was created with.
 */
public class LoginViewModelImpl extends LoginViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id get fixed slots 6 and 7 in the array built by mapBindings;
        // the constructor reads the remaining slots 0 to 5 by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.root_container, 7);
    }
    // views
    public final com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView titleText;
    // listeners
    public final android.view.View.OnClickListener guestLoginListener;

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // The mask is copied and cleared under the lock, so bits raised by another thread during
        // the rebind stay set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel data = mData;
        java.lang.String titleCharSequence = null;
        java.lang.String subTitleCharSequence = null;

        // 0xf is the union of all four bits, so the model is read only when something relevant
        // changed.
        if (((dirtyFlags & 0xf) != 0)) {

                // 0xb is 0x8, 0x2 and 0x1, so the title is read on a full invalidate, a new model
                // or a title change; a null model leaves the text null.
                if ((dirtyFlags & 0xb) != 0 && data != null) {
                    // read data.title
                    titleCharSequence = data.getTitle();
                }


                // 0xd is 0x8, 0x4 and 0x1, the same rule applied to the description.
                if ((dirtyFlags & 0xd) != 0 && data != null) {
                    // read data.description
                    subTitleCharSequence = data.getDescription();
                }
        }
        // 0x9 fires only for a new model or a full invalidate. For example, a description-only
        // change (0x4) skips every bindView call here.
        if ((dirtyFlags & 0x9) != 0) {
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindView(this.guestLogin, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindView(this.image, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindView(this.titleText, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindView(this.multiState, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindView(this.pillcontainer, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindView(this.titleSecondary, data);
        }
        // 0x8 is set only by invalidateAll, so the click listener is attached on the first pass
        // and not again on ordinary model updates.
        if ((dirtyFlags & 0x8) != 0) {
            this.guestLogin.setOnClickListener(guestLoginListener);
        }
        // For example, a title change raises 0x2; 0x2 & 0xb is nonzero but 0x2 & 0xd and 0x2 & 0x9
        // are zero, so only titleText is rewritten.
        if ((dirtyFlags & 0xb) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleCharSequence);
        }
        if ((dirtyFlags & 0xd) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSecondary, subTitleCharSequence);
        }
    }

    public LoginViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into an array of 8 slots, matching the highest index, 7, used
        // by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView) bindings[4]
            );
        // Clearing the tags the mapping step relied on leaves the views with no tag after binding.
        this.guestLogin.setTag(null);
        this.image.setTag(null);
        this.titleText = (com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView) bindings[3];
        this.titleText.setTag(null);
        this.multiState.setTag(null);
        this.pillcontainer.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        // listeners
        guestLoginListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass so the views are filled before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, but 0x8 falls inside every mask tested in
                // executeBindings, so all views still refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones and is nonzero until executeBindings clears it, so a
            // fresh binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 92 is the only id this layout accepts; any other id returns false and leaves the binding
        // unchanged.
        if (92 == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel Data) {
        // Registering the model as observed field 0 makes its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that the data property changed, so anything observing this binding sees the
        // new model.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns model field ids into dirty bits: 0 means the whole object changed (0x1), 154 maps to
     * the title bit (0x2) and 152 to the description bit (0x4). Returning false for other ids
     * means those changes trigger no rebind.
     */
    public final boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel DataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // The model is read when the click happens, not when the listener was made, so a click
        // before setData does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // The model gets its own guest-button field back as the argument to its click handler.
            data.onButtonClick(data.mGuestLoginButton);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.title
        flag 2 (0x4L): data.description
        flag 3 (0x8L): null
    flag mapping end*/
}
