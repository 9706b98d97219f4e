/*
 * Describes an album: its id, cover image, name and image count. It is Parcelable so it can travel
 * in a Bundle or Intent.
 */
package com.weldatra.advodroid.mediaPicker.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

// A folder of images to open the picker on; ALBUM_ID_ALL stands for every image.
public class Album implements Parcelable {
    public static final String ALBUM_ID_ALL = "-1";
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            // Reads the four fields in the order writeToParcel writes them; changing one side
            // without the other mixes up the values.
            return new Album(source.readString(), source.readParcelable(Uri.class.getClassLoader()),
                    source.readString(), source.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public final String id;
    public final Uri coverUri;
    public final String displayName;
    public final long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }
}
