/*
 * Binds one MultitenantProgramDataModel row: program name, brand name and image, plus a whole-row
 * click. The dirty mask tracks a new model (0x1), a new callback (0x2), per-field model changes
 * (0x4 image, 0x8 name, 0x10 brand) and a full invalidate (0x20). executeBindings reads only the
 * fields whose bits are set and updates only the matching views. The row listener calls back into
 * _internalCallbackOnClick, which passes the current model to the current callback.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MultitenantProgramListRowBindingImpl extends MultitenantProgramListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow view found by id takes slot 4 of the 5-slot array; slots 0 to 3 come by index.
        sViewsWithIds.put(com.weldatra.ehi.android.googleplay.R.id.arrow, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener rowClickListener;

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel data = mData;
        java.lang.String dataProgramName = null;
        java.lang.String dataBrandName = null;
        java.lang.String dataProgramImage = null;

        // 0x3d is every bit except the callback bit 0x2, so a callback change alone reads nothing
        // from the model.
        if (((dirtyFlags & 0x3d) != 0)) {

                // 0x29 is 0x20, 0x8 and 0x1; for example, a name change raises 0x8 and reaches
                // only this read and the programName update.
                if ((dirtyFlags & 0x29) != 0 && data != null) {
                    // read data.programName
                    dataProgramName = data.getProgramName();
                }

                // 0x31 is 0x20, 0x10 and 0x1 for the brand name.
                if ((dirtyFlags & 0x31) != 0 && data != null) {
                    // read data.brandName
                    dataBrandName = data.getBrandName();
                }

                // 0x25 is 0x20, 0x4 and 0x1 for the image; a null model passes a null image string
                // to loadProgramImage.
                if ((dirtyFlags & 0x25) != 0 && data != null) {
                    // read data.programImage
                    dataProgramImage = data.getProgramImage();
                }
        }
        if ((dirtyFlags & 0x31) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, dataBrandName);
        }
        // Only invalidateAll sets 0x20, so the row listener is attached once on the first pass.
        if ((dirtyFlags & 0x20) != 0) {
            this.rootLayout.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x25) != 0) {
            com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel.loadProgramImage(this.programImage, dataProgramImage);
        }
        if ((dirtyFlags & 0x29) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, dataProgramName);
        }
    }

	@Override
	public final void _internalCallbackOnClick(int id, View view) {
		// Callback and model are read at click time, so the click reaches whichever pair was set
		// last; the model is passed even when null, and a null callback drops the click.
		com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
		com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel arg = mData;
		if (callback != null) {
			callback.onAction(arg);
		}
	}

    public MultitenantProgramListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots cover the highest index, 4, taken by the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MultitenantProgramListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.brandName.setTag(null);
        // Slot 0 is the row's root layout, which the superclass constructor is not given; it
        // receives the whole-row click listener.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.programImage.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass with 0x20 so every view and the listener are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of all the masks 0x25, 0x29 and 0x31, so a full invalidate
                // refreshes all three views.
                mDirtyFlags = 0x20L;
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
        // 190 sets the callback and 92 the model; other ids return false.
        if (190 == variableId) {
            setCallback((com.weldatra.advodroid.adapter.recycler.base.ActionCallback) variable);
        }
        else if (92 == variableId) {
            setData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(com.weldatra.advodroid.adapter.recycler.base.ActionCallback Callback) {
        // The callback is not registered for observation; its bit only marks a change and starts a
        // rebind that updates no views.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel Data) {
        // Registering the model as field 0 sends its field change events to onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole model changed (0x1); 144, 18 and 116 map to the image (0x4), name
     * (0x8) and brand (0x10) bits, so one field change refreshes one view.
     */
    public final boolean onChangeData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel DataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.programImage
        flag 3 (0x8L): data.programName
        flag 4 (0x10L): data.brandName
        flag 5 (0x20L): null
    flag mapping end*/
}
