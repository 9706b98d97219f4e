/*
 * Shows the programs from the starting Intent in a RecyclerView whose rows are data-bound to each
 * program, and hands the tapped program back to the caller. The activity is the click handler of
 * both the screen binding and every row binding. A row tap sets the result and finishes, and
 * find-other-team stacks the registration fragment over the content. Start over finishes without
 * setting a result, which the caller receives as RESULT_CANCELED.
 */
package com.weldatra.advodroid.login.programlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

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

import java.util.List;

/**
 * Lets the user choose one of the programs given in EXTRA_PROGRAMS (an ArrayList of
 * MultitenantProgramDataModel) and returns it as the result (RESULT_OK, EXTRA_PROGRAM).
 */
public class MultitenantProgamListActivity extends AppCompatActivity implements ActionCallback<MultitenantProgramDataModel> {
    public static final String EXTRA_PROGRAMS = "programs";
    public static final String EXTRA_PROGRAM = "program";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; getItemCount then reports zero rows, while the same null
        // still goes to the screen's data model.
        List<MultitenantProgramDataModel> programs = getIntent().getParcelableArrayListExtra(EXTRA_PROGRAMS);
        MultitenantProgramListBinding binding = DataBindingUtil.setContentView(this, R.layout.multitenant_program_list);
        binding.setData(new MultitenantProgramListDataModel(getString(R.string.login_program_list_title), programs));
        binding.setClickhandler(this);
        // A multitenant org's user sees the programs under the current program's title.
        RecyclerView list = AppStateManger.isMultitenantOrg() ? binding.programListLogged : binding.programList;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only the root view is kept in the holder, and the binding is recovered from it
                // in onBindViewHolder; the empty anonymous subclass is needed because ViewHolder
                // is abstract.
                return new RecyclerView.ViewHolder(DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.multitenant_program_list_row, parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Data and callback are reset each time a recycled row is reused, and
                // executePendingBindings applies them immediately rather than on the next frame,
                // so a reused row never shows the previous program.
                MultitenantProgramListRowBinding row = DataBindingUtil.getBinding(holder.itemView);
                row.setData(programs.get(position));
                row.setCallback(MultitenantProgamListActivity.this);
                row.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return programs == null ? 0 : programs.size();
            }
        });
    }

    /** A row click: the program becomes the result. */
    @Override
    public void onAction(MultitenantProgramDataModel program) {
        // Sent as a Parcelable extra, so the caller reads it back with
        // getParcelableExtra(EXTRA_PROGRAM).
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PROGRAM, program));
        finish();
    }

    public void onFindOtherTeamClick() {
        // Adds the registration fragment over the whole content view; addToBackStack lets Back
        // remove it and return to the list.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MultitenantLoginRegistrationFragment()).addToBackStack(null).commit();
    }

    public void onStartOverClick() {
        finish();
    }
}
