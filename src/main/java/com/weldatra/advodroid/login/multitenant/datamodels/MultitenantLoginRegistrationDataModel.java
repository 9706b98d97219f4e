package com.weldatra.advodroid.login.multitenant.datamodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Data model of the multitenant registration layout: its title and description, the error shown
 * under the email field, and the email address the user signed in with.
 */
public class MultitenantLoginRegistrationDataModel extends BaseObservable {

    private String mTitle;
    private String mDescription;
    private String mErrorMessage;
    private String mEmail;

    public MultitenantLoginRegistrationDataModel(String title, String description) {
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

    /**
     * The error shown under the email field, or null when there is none.
     */
    @Bindable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        notifyPropertyChanged(60);
    }

    /**
     * The last valid email address entered, or null before one was.
     */
    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }
}
