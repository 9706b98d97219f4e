/*
 * Binds a MultitenantProgramListDataModel and a click-handler activity to a program-list screen.
 * Setters raise dirty bits, with 0x1 for a new model, 0x2 for a new handler, 0x4 for a title
 * change and 0x8 from invalidateAll, and then request a rebind. executeBindings reads the model's
 * title and programs to set text and visibility. Multitenant-dependent spacing and both click
 * listeners are applied only on a full invalidate. The two listeners call back into
 * _internalCallbackOnClick with ids 1 and 2, which go to the current handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.ehi.android.googleplay.R;

import java.util.List;

public class MultitenantProgramListBindingImpl extends MultitenantProgramListBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views found by id take slots 6 to 12 of the 13-slot array; slots 0 to 5 are read
        // by index in the constructor.
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.scrollview, 6);
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.guideline_start, 7);
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.guideline_end, 8);
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.program_list_logged, 9);
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.program_list, 10);
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.find_team_icon_border, 11);
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.loading, 12);
    }
    // listeners
    public final android.view.View.OnClickListener findOtherTeamClickListener;
    public final android.view.View.OnClickListener startOverClickListener;

    @Override
    public void executeBindings() {
        // This local is not final because the branches below OR extra bits (0x10 to 0x800) into
        // it; those bits are never written back to mDirtyFlags.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultitenantProgramListDataModel data = mData;

        int dataProgramsIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataTitle = null;
        List<MultitenantProgramDataModel> dataPrograms = null;

        // 0xd is 0x8, 0x4 and 0x1, so the title is reread on a full invalidate, a new model or a
        // title change.
        if (((dirtyFlags & 0xd) != 0)) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }

            // 0x9 is only 0x8 and 0x1, so a title-only change (0x4) skips reading the program
            // list.
            if ((dirtyFlags & 0x9) != 0) {
                boolean dataProgramsIsEmpty = false;

                if (data != null) {
                    // read data.programs
                    dataPrograms = data.getPrograms();
                }

                // A null model or null list leaves dataProgramsIsEmpty false, so those cases fall
                // through to VISIBLE below.
                if (dataPrograms != null) {
                    // read data.programs.isEmpty()
                    dataProgramsIsEmpty = dataPrograms.isEmpty();
                }
                if (dataProgramsIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

            // read data.programs.isEmpty() ? View.GONE : View.VISIBLE
            dataProgramsIsEmptyViewGONEViewVISIBLE = ((dataProgramsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The multitenant check is made only when 0x8 is set, so a change in that state is not
        // shown until invalidateAll runs again.
        if ((dirtyFlags & 0x8) != 0) {
            if (AppStateManger.isMultitenantOrg()) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }

        // A new model or full invalidate refreshes both visibilities and the start-over binding; a
        // title change alone does not.
        if ((dirtyFlags & 0x9) != 0) {
            this.chooseProgram.setVisibility(dataProgramsIsEmptyViewGONEViewVISIBLE);
            MultitenantProgramListDataModel.bindStartOver(this.startOver, data);
            this.title.setVisibility(dataProgramsIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8) != 0) {
            this.currentProgramTitle.setVisibility(AppStateManger.isMultitenantOrg() ? android.view.View.VISIBLE : android.view.View.GONE);
            // The two dimensions swap between the two cases: multitenant uses the program-list top
            // margin here and the editor minimum height for the title below, and the other case
            // reverses them.
            MultitenantProgramListDataModel.setFindOtherTeamSpacing(this.findOtherTeam,
                AppStateManger.isMultitenantOrg()
                    ? this.findOtherTeam.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top)
                    : this.findOtherTeam.getResources().getDimension(R.dimen.login_screen_editor_min_height));
            // Listeners are attached only on a full invalidate; the handler itself is read at
            // click time, so setting a new handler (0x2) needs no view update.
            this.findOtherTeam.setOnClickListener(findOtherTeamClickListener);
            this.startOver.setOnClickListener(startOverClickListener);
            MultitenantProgramListDataModel.setTitleSpacing(this.title,
                AppStateManger.isMultitenantOrg()
                    ? this.title.getResources().getDimension(R.dimen.login_screen_editor_min_height)
                    : this.title.getResources().getDimension(R.dimen.login_multitenant_program_list_margin_top));
        }
        // The same 0xd test as above, so the title text follows the model's title changes.
        if ((dirtyFlags & 0xd) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

	@Override
	public final void _internalCallbackOnClick(int id, View view) {

		boolean dataJavaLangObjectNull = false;
		// Id 1 comes from findOtherTeamClickListener and id 2 from startOverClickListener; with no
		// handler set, a click does nothing.
		switch (id) {
			case 1: {


				com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler = mClickhandler;
				// clickhandler != null
				dataJavaLangObjectNull = (clickhandler) != (null);
				if (dataJavaLangObjectNull) {
					clickhandler.onFindOtherTeamClick();
				}
				break;
			}
			case 2: {


				com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity clickhandler1 = mClickhandler;
				// clickhandler != null
				dataJavaLangObjectNull = (clickhandler1) != (null);
				if (dataJavaLangObjectNull) {
					clickhandler1.onStartOverClick();
				}
				break;
			}
		}
	}

    public MultitenantProgramListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the highest index, 12, assigned in the static id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MultitenantProgramListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags the mapping step used are cleared on the views this binding updates.
        this.chooseProgram.setTag(null);
        this.currentProgramTitle.setTag(null);
        this.findOtherTeam.setTag(null);
        this.programListLayout.setTag(null);
        this.startOver.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        findOtherTeamClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        startOverClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // The first pass runs with 0x8 so listeners, spacing and text are all set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which every mask tested in executeBindings
                // includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 92 sets the model and 178 the click handler; other ids return false.
        if (92 == variableId) {
            setData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel) variable);
        }
        else if (178 == variableId) {
            setClickhandler((com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel Data) {
        // Only the model is registered for change notifications as local field 0; the handler is
        // not observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setClickhandler(com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity Clickhandler) {
        // Unlike the model, the handler is stored without updateRegistration, so its own changes
        // never reach onFieldChange.
        this.mClickhandler = Clickhandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole model changed (0x1) and 154 is its title (0x4); a programs change is
     * not mapped here, so it rebinds nothing until a new model is set.
     */
    public final boolean onChangeData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel DataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): clickhandler
        flag 2 (0x4L): data.title
        flag 3 (0x8L): null
    flag mapping end*/
}
