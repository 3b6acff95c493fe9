package com.google.android.gms.nearby.sharing;

import android.os.Parcelable;

/**
 * Stands in for Google Play services' Attachment, the base of the things a ShareTarget carries:
 * only the member the app calls.
 */
public abstract class Attachment implements Parcelable {
    /** The attachment's size in bytes. */
    public abstract long a();

    @Override
    public int describeContents() {
        return 0;
    }
}
