package com.weldatra.advodroid.login.programlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.databinding.MultitenantProgramListBinding;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBinding;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.ehi.android.googleplay.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user choose one of the programs (teams) given in EXTRA_PROGRAMS. The chosen program is
 * returned as the result (RESULT_OK, EXTRA_SELECTED_PROGRAM). "Find other team" opens the
 * registration screen, whose email address is returned the same way (EXTRA_REGISTRATION_EMAIL);
 * "start over" leaves with RESULT_CANCELED.
 */
public class MultitenantProgamListActivity extends AppCompatActivity
        implements MultitenantLoginRegistrationFragment.OnRegistrationEmailListener {

    /** ArrayList of MultitenantProgramDataModel: the programs to choose from. */
    public static final String EXTRA_PROGRAMS = "com.weldatra.advodroid.extra.PROGRAMS";
    /** Result extra: the MultitenantProgramDataModel chosen. */
    public static final String EXTRA_SELECTED_PROGRAM = "com.weldatra.advodroid.extra.SELECTED_PROGRAM";
    /** Result extra: the email address entered on the registration screen. */
    public static final String EXTRA_REGISTRATION_EMAIL = "com.weldatra.advodroid.extra.REGISTRATION_EMAIL";

    private MultitenantProgramListBinding mBinding;

    public static Intent newIntent(Context context, ArrayList<MultitenantProgramDataModel> programs) {
        return new Intent(context, MultitenantProgamListActivity.class).putParcelableArrayListExtra(EXTRA_PROGRAMS, programs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<MultitenantProgramDataModel> programs = getIntent().getParcelableArrayListExtra(EXTRA_PROGRAMS);
        mBinding = DataBindingUtil.setContentView(this, R.layout.multitenant_program_list);
        mBinding.setData(new MultitenantProgramListDataModel(getString(R.string.login_program_list_title), programs));
        mBinding.setClickhandler(this);

        // A user already signed in to a multitenant org sees the programs under the current
        // program's title (program_list_logged); others see the plain list.
        boolean multitenantOrg = AppStateManger.isMultitenantOrg();
        RecyclerView list = multitenantOrg ? mBinding.programListLogged : mBinding.programList;
        (multitenantOrg ? mBinding.programList : mBinding.programListLogged).setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ProgramAdapter(programs != null ? programs : Collections.<MultitenantProgramDataModel>emptyList(),
                this::onProgramSelected));
        mBinding.loading.setVisibility(View.GONE);
    }

    public MultitenantProgramListBinding getBinding() {
        return mBinding;
    }

    /**
     * Returns the chosen program to the caller and closes the screen.
     */
    void onProgramSelected(MultitenantProgramDataModel program) {
        if (program == null) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_PROGRAM, program));
        finish();
    }

    /**
     * Opens the registration screen on top of the list (once; back returns to the list).
     */
    public void onFindOtherTeamClick() {
        if (getSupportFragmentManager().findFragmentByTag(MultitenantLoginRegistrationFragment.TAG) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MultitenantLoginRegistrationFragment.newInstance(), MultitenantLoginRegistrationFragment.TAG)
                .addToBackStack(MultitenantLoginRegistrationFragment.TAG)
                .commit();
    }

    /**
     * Takes the user back to where the sign-in started.
     */
    public void onStartOverClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRegistrationEmailEntered(String email) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_REGISTRATION_EMAIL, email));
        finish();
    }

    /**
     * One multitenant_program_list_row per program; a row click hands its program to the callback.
     */
    static class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
        private final List<MultitenantProgramDataModel> mPrograms;
        private final ActionCallback<MultitenantProgramDataModel> mCallback;

        ProgramAdapter(List<MultitenantProgramDataModel> programs, ActionCallback<MultitenantProgramDataModel> callback) {
            mPrograms = programs;
            mCallback = callback;
        }

        @NonNull
        @Override
        public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MultitenantProgramListRowBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.multitenant_program_list_row, parent, false);
            return new ProgramViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
            holder.mBinding.setData(mPrograms.get(position));
            holder.mBinding.setCallback(mCallback);
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mPrograms.size();
        }

        static class ProgramViewHolder extends RecyclerView.ViewHolder {
            final MultitenantProgramListRowBinding mBinding;

            ProgramViewHolder(MultitenantProgramListRowBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
