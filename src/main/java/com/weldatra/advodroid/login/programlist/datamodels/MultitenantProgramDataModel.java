/*
 * Immutable value describing one program, with getters for data binding and a static helper that
 * loads the program image with Glide. Parcel support writes the four strings in field order, and
 * CREATOR reads them back in that same order into the constructor. The write order and the read
 * order must therefore change together.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;

/** One program (team) the user can sign in to; Parcelable, so it travels in Intents. */
public class MultitenantProgramDataModel extends BaseObservable implements Parcelable {
    private final String mProgramId;
    private final String mProgramName;
    private final String mBrandName;
    private final String mProgramImage;

    public MultitenantProgramDataModel(String programId, String programName, String brandName, String programImage) {
        mProgramId = programId;
        mProgramName = programName;
        mBrandName = brandName;
        mProgramImage = programImage;
    }

    public String getProgramId() {
        return mProgramId;
    }

    public String getProgramName() {
        return mProgramName;
    }

    public String getBrandName() {
        return mBrandName;
    }

    /** The URL of the program's image. */
    public String getProgramImage() {
        return mProgramImage;
    }

    /** Glide loads url into view; a null url clears it. */
    public static void loadProgramImage(ImageView view, String url) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) cancels any
        // earlier load into the same view, which matters for recycled rows.
        Glide.with(view).load(url).into(view);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the parcel format: id, name, brand, image; reading is positional, so
        // reordering either side swaps fields.
        dest.writeString(mProgramId);
        dest.writeString(mProgramName);
        dest.writeString(mBrandName);
        dest.writeString(mProgramImage);
    }

    public static final Creator<MultitenantProgramDataModel> CREATOR = new Creator<MultitenantProgramDataModel>() {
        @Override
        public MultitenantProgramDataModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill id, name, brand and
            // image in the order they were written.
            return new MultitenantProgramDataModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public MultitenantProgramDataModel[] newArray(int size) {
            return new MultitenantProgramDataModel[size];
        }
    };
}
