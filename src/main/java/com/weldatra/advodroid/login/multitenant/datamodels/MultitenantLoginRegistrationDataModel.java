/*
 * Observable model for the registration screen: title and description are fixed at construction,
 * while the error message can change and notifies binding id 60 so bound views refresh.
 */
package com.weldatra.advodroid.login.multitenant.datamodels;

import androidx.databinding.BaseObservable;

/** Model of the registration layout: title, description and the email error (binding id 60). */
public class MultitenantLoginRegistrationDataModel extends BaseObservable {
    private final String mTitle;
    private final String mDescription;
    private String mErrorMessage;

    public MultitenantLoginRegistrationDataModel(String title, String description) {
        mTitle = title;
        mDescription = description;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Passing null clears the error; the change notification is sent even when the value is
     * unchanged.
     */
    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        notifyPropertyChanged(60);
    }
}
