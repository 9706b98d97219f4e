package com.weldatra.advodroid.login.authentication.datamodels;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.weldatra.ehi.android.googleplay.R;

/**
 * Model of the login layout: title (binding id 154), description (152) and the guest login button,
 * whose clicks go to mListener.
 */
public class LoginViewDataModel extends BaseObservable {
    /** The bound layout's guest login button, handed over by bindView. */
    public View mGuestLoginButton;
    public View.OnClickListener mListener;
    private String mTitle;
    private String mDescription;

    public LoginViewDataModel(String title, String description) {
        mTitle = title;
        mDescription = description;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(154);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(152);
    }

    public void onButtonClick(View button) {
        if (mListener != null) {
            mListener.onClick(button);
        }
    }

    /** Gives one view of the login layout to the model, which keeps the guest login button. */
    public static void bindView(View view, LoginViewDataModel model) {
        if (model != null && view.getId() == R.id.guest_login) {
            model.mGuestLoginButton = view;
        }
    }
}
