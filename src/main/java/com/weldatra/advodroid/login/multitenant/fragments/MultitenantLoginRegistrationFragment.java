package com.weldatra.advodroid.login.multitenant.fragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.databinding.MultitenantRegistrationBinding;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Registration screen for a multitenant sign-in: the user enters the email address of the team to
 * find. The layout is shown through MultitenantRegistrationBinding, with this fragment as its login
 * button handler. A valid address goes to the host (parent fragment or activity) when it implements
 * OnRegistrationEmailListener.
 */
public class MultitenantLoginRegistrationFragment extends Fragment {

    public static final String TAG = "MultitenantLoginRegistrationFragment";

    /**
     * Implemented by the host to receive the email address entered.
     */
    public interface OnRegistrationEmailListener {
        void onRegistrationEmailEntered(String email);
    }

    private MultitenantRegistrationBinding mBinding;
    private MultitenantLoginRegistrationDataModel mDataModel;

    public static MultitenantLoginRegistrationFragment newInstance() {
        return new MultitenantLoginRegistrationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataModel = new MultitenantLoginRegistrationDataModel(
                getString(R.string.login_registration_title), getString(R.string.login_registration_description));
        mBinding = DataBindingUtil.inflate(inflater, R.layout.multitenant_registration, container, false);
        mBinding.setData(mDataModel);
        mBinding.setLoginButtonHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.unbind();
        mBinding = null;
    }

    /**
     * The sign-in button's handler: checks the address entered, shows an error when it is not an
     * email address, and otherwise keeps it in the model and hands it to the host.
     */
    public void onLoginButtonClick(View view) {
        if (mBinding == null) {
            return;
        }
        CharSequence text = mBinding.email.getText();
        String email = text == null ? "" : text.toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mDataModel.setErrorMessage(getString(R.string.login_registration_invalid_email));
            return;
        }
        mDataModel.setErrorMessage(null);
        mDataModel.setEmail(email);
        OnRegistrationEmailListener listener = null;
        if (getParentFragment() instanceof OnRegistrationEmailListener) {
            listener = (OnRegistrationEmailListener) getParentFragment();
        } else if (getActivity() instanceof OnRegistrationEmailListener) {
            listener = (OnRegistrationEmailListener) getActivity();
        }
        if (listener != null) {
            listener.onRegistrationEmailEntered(email);
        }
    }

    public MultitenantRegistrationBinding getBinding() {
        return mBinding;
    }

    public MultitenantLoginRegistrationDataModel getDataModel() {
        return mDataModel;
    }
}
