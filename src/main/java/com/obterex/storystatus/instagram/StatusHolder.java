/*
 * Carries one user's story entries as a Parcelable, so StatusActivity can receive them in an
 * Intent extra. writeToParcel writes the list with writeList, and the private Parcel constructor,
 * reached through CREATOR, reads it back with readList using StatusList's class loader. The
 * writing and reading sides must stay in step.
 */
package com.obterex.storystatus.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.obterex.storystatus.StatusList;

import java.util.ArrayList;
import java.util.List;

public class StatusHolder implements Parcelable {
    public static final Parcelable.Creator<StatusHolder> CREATOR = new Parcelable.Creator<StatusHolder>() {
        @Override
        public StatusHolder createFromParcel(Parcel parcel) {
            return new StatusHolder(parcel);
        }

        @Override
        public StatusHolder[] newArray(int i) {
            return new StatusHolder[i];
        }
    };
    private List<StatusList> statusList;

    @Override
    public int describeContents() {
        return 0;
    }

    public StatusHolder() {
        this.statusList = new ArrayList();
    }

    public List<StatusList> getStatusList() {
        return this.statusList;
    }

    public void setStatusList(List<StatusList> list) {
        this.statusList = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each StatusList element must be of a type that Parcel.writeList can write.
        parcel.writeList(this.statusList);
    }

    private StatusHolder(Parcel in) {
        this.statusList = new ArrayList();
        in.readList(this.statusList, StatusList.class.getClassLoader());
    }
}
