package com.weldatra.advodroid.login.multitenant.fragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.databinding.MultitenantRegistrationBinding;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Registration screen of a multitenant sign-in, shown through MultitenantRegistrationBinding with
 * this fragment as its login button handler.
 */
public class MultitenantLoginRegistrationFragment extends Fragment {
    private MultitenantRegistrationBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.multitenant_registration, container, false);
        mBinding.setData(new MultitenantLoginRegistrationDataModel(
                getString(R.string.login_registration_title), getString(R.string.login_registration_description)));
        mBinding.setLoginButtonHandler(this);
        return mBinding.getRoot();
    }

    /** The sign-in button: an entry that is no email address shows the error line. */
    public void onLoginButtonClick(View view) {
        boolean valid = Patterns.EMAIL_ADDRESS.matcher(mBinding.email.getText().toString().trim()).matches();
        mBinding.mData.setErrorMessage(valid ? null : getString(R.string.login_registration_invalid_email));
    }
}
