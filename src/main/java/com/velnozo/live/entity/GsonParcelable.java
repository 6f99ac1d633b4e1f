/*
 * Lets any subclass cross a Parcel without parceling code of its own. writeToParcel stores the
 * JSON first and the class name second, and CREATOR reads them back in that same order to rebuild
 * an instance of the recorded class.
 */
package com.velnozo.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** Parcels an entity as its Gson form and class name. */
public abstract class GsonParcelable implements Parcelable {
    private static final Gson GSON = new Gson();

    /**
     * One CREATOR serves every subclass because the concrete class travels inside the parcel. A
     * class name that does not resolve raises IllegalStateException.
     */
    public static final Creator<Object> CREATOR = new Creator<Object>() {
        @Override
        public Object createFromParcel(Parcel in) {
            try {
                return GSON.fromJson(in.readString(), Class.forName(in.readString()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Object[] newArray(int size) {
            return new Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
        dest.writeString(getClass().getName());
    }
}
