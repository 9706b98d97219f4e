package com.weldatra.advodroid.login.programlist.datamodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bumptech.glide.Glide;

/**
 * One program (team) the user can sign in to: its id, name, brand name and image URL. Parcelable,
 * so lists of programs travel in Intents.
 */
public class MultitenantProgramDataModel extends BaseObservable implements Parcelable {

    private String mProgramId;
    private String mProgramName;
    private String mBrandName;
    private String mProgramImage;

    public MultitenantProgramDataModel(String programId, String programName, String brandName, String programImage) {
        mProgramId = programId;
        mProgramName = programName;
        mBrandName = brandName;
        mProgramImage = programImage;
    }

    protected MultitenantProgramDataModel(Parcel in) {
        mProgramId = in.readString();
        mProgramName = in.readString();
        mBrandName = in.readString();
        mProgramImage = in.readString();
    }

    public String getProgramId() {
        return mProgramId;
    }

    @Bindable
    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramName(String programName) {
        mProgramName = programName;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
        notifyPropertyChanged(116);
    }

    /**
     * The URL of the program's image, or null when it has none.
     */
    @Bindable
    public String getProgramImage() {
        return mProgramImage;
    }

    public void setProgramImage(String programImage) {
        mProgramImage = programImage;
        notifyPropertyChanged(144);
    }

    /**
     * Loads the image at url into the view with Glide. A null or empty url clears the view and
     * cancels any load still running for it.
     */
    public static void loadProgramImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProgramId);
        dest.writeString(mProgramName);
        dest.writeString(mBrandName);
        dest.writeString(mProgramImage);
    }

    public static final Creator<MultitenantProgramDataModel> CREATOR = new Creator<MultitenantProgramDataModel>() {
        @Override
        public MultitenantProgramDataModel createFromParcel(Parcel in) {
            return new MultitenantProgramDataModel(in);
        }

        @Override
        public MultitenantProgramDataModel[] newArray(int size) {
            return new MultitenantProgramDataModel[size];
        }
    };
}
