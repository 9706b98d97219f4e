/*
 * Holds one program row's four views and two variables, the row's MultitenantProgramDataModel and
 * an ActionCallback; a subclass passes the views in and implements setCallback and setData.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;

/** Binding base of the program row layout. */
public abstract class MultitenantProgramListRowBinding extends ViewDataBinding {
    public final ImageView arrow;
    public final TextView brandName;
    public final ImageView programImage;
    public final TextView programName;
    /**
     * Both variables are null by default and assigned by nothing in this class.
     */
    public ActionCallback mCallback;
    public MultitenantProgramDataModel mData;

    /**
     * Views arrive in alphabetical field order: arrow, brandName, programImage, programName.
     */
    public MultitenantProgramListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrow, TextView brandName, ImageView programImage, TextView programName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.brandName = brandName;
        this.programImage = programImage;
        this.programName = programName;
    }

    public abstract void setCallback(ActionCallback callback);

    public abstract void setData(MultitenantProgramDataModel data);
}
