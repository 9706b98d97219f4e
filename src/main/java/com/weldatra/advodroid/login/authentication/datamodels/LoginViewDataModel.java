package com.weldatra.advodroid.login.authentication.datamodels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.weldatra.ehi.android.googleplay.R;

/**
 * Data model of the login layout: its title and description, and the guest login button. Clicks on
 * that button go to the OnLoginButtonClickListener, if one is set.
 */
public class LoginViewDataModel extends BaseObservable {

    /**
     * Receives the login layout's button clicks.
     */
    public interface OnLoginButtonClickListener {
        void onLoginButtonClick(View button);
    }

    /**
     * The guest login button of the layout this model is bound to, handed over by bindView. Null
     * until the model is bound.
     */
    public View mGuestLoginButton;

    private String mTitle;
    private String mDescription;
    private OnLoginButtonClickListener mListener;

    public LoginViewDataModel() {
    }

    public LoginViewDataModel(String title, String description) {
        mTitle = title;
        mDescription = description;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(154);
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(152);
    }

    public void setOnLoginButtonClickListener(OnLoginButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * Called with the clicked button; passes it on to the listener.
     */
    public void onButtonClick(View button) {
        if (mListener != null) {
            mListener.onLoginButtonClick(button);
        }
    }

    /**
     * Gives one view of the login layout to the model: the guest login button (id guest_login) is
     * kept in mGuestLoginButton. Other views and a null model are left alone.
     */
    public static void bindView(View view, LoginViewDataModel model) {
        if (view == null || model == null) {
            return;
        }
        if (view.getId() == R.id.guest_login) {
            model.mGuestLoginButton = view;
        }
    }
}
