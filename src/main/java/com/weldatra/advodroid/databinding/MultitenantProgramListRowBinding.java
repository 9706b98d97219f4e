package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;

/**
 * Binding base for one program row. It holds the row's views, the program and the callback that a
 * row click reaches.
 */
public abstract class MultitenantProgramListRowBinding extends ViewDataBinding {
    public final ImageView arrow;
    public final TextView brandName;
    public final ImageView programImage;
    public final TextView programName;
    /**
     * Both are set through the setters below and stay null until then.
     */
    public ActionCallback mCallback;
    public MultitenantProgramDataModel mData;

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

    public ActionCallback getCallback() {
        return mCallback;
    }

    public MultitenantProgramDataModel getData() {
        return mData;
    }
}
