/*
 * Carries one story entry between screens as a Parcelable: a video flag, the media URL, the
 * profile picture, the user name and the full name. The animator that drives its progress bar is
 * attached later and is not written to the parcel. A copy rebuilt from a parcel therefore has no
 * animator until one is set again.
 */
package com.obterex.storystatus;

import android.animation.ObjectAnimator;
import android.os.Parcel;
import android.os.Parcelable;

public class StatusList implements Parcelable {
    public static final Parcelable.Creator<StatusList> CREATOR = new Parcelable.Creator<StatusList>() {
        @Override
        public StatusList createFromParcel(Parcel parcel) {
            // Reads in the same order that writeToParcel writes: the flag as an int, then url,
            // profilePic, userName and fullName. A change to either side must be mirrored on the
            // other.
            return new StatusList(parcel.readInt() == 1, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public StatusList[] newArray(int size) {
            return new StatusList[size];
        }
    };
    public boolean isVideoStatus;
    private String url;
    private String profilePic;
    private String userName;
    private String fullName;
    private ObjectAnimator objectAnimator;

    /**
     * The boxed Boolean is unboxed into the field, so passing null throws.
     */
    public StatusList(Boolean isVideoStatus, String url, String profilePic, String userName, String fullName) {
        this.isVideoStatus = isVideoStatus;
        this.url = url;
        this.profilePic = profilePic;
        this.userName = userName;
        this.fullName = fullName;
    }

    public String getURL() {
        return this.url;
    }

    public String getProfilePic() {
        return this.profilePic;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public ObjectAnimator getObjectAnimator() {
        return this.objectAnimator;
    }

    public void setObjectAnimator(ObjectAnimator objectAnimator) {
        this.objectAnimator = objectAnimator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The boolean is written as 1 or 0, so createFromParcel can restore it by comparing with
        // 1.
        parcel.writeInt(this.isVideoStatus ? 1 : 0);
        parcel.writeString(this.url);
        parcel.writeString(this.profilePic);
        parcel.writeString(this.userName);
        parcel.writeString(this.fullName);
    }
}
