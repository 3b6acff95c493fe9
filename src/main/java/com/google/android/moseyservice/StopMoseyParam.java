/*
 * Serializes a record with no fields. The written form is only a 4-byte length prefix whose value
 * is 4. Reading checks that prefix and then seeks to the end of the declared size, so any trailing
 * bytes from a larger record are skipped.
 */
package com.google.android.moseyservice;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class StopMoseyParam implements Parcelable {

	@Override
	public final int getStability() {
		return 1;
	}

	public final void readFromParcel(Parcel src) {
		int _aidl_start_pos = src.dataPosition();
		int _aidl_parcelable_size = src.readInt();
		try {
			// A size below 4 cannot even cover the prefix, so it is rejected.
			if (_aidl_parcelable_size < 4) {
				throw new BadParcelableException("Parcelable too small");
			}
		}
		finally {
			if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			// Seeking to start plus size lets the caller's next read begin after this record.
			src.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
		}
	}

	@Override
	public final void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
		int _aidl_start_pos = _aidl_parcel.dataPosition();
		_aidl_parcel.writeInt(0);
		int _aidl_end_pos = _aidl_parcel.dataPosition();
		_aidl_parcel.setDataPosition(_aidl_start_pos);
		// Writes end minus start, which is 4 here because only the placeholder was written.
		_aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
		_aidl_parcel.setDataPosition(_aidl_end_pos);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<StopMoseyParam> CREATOR =
			new Parcelable.Creator<StopMoseyParam>() {
				@Override
				public StopMoseyParam createFromParcel(android.os.Parcel _aidl_parcel) {
					StopMoseyParam _aidl_out = new StopMoseyParam();
					_aidl_out.readFromParcel(_aidl_parcel);
					return _aidl_out;
				}

				@Override
				public StopMoseyParam[] newArray(int _aidl_size) {
					return new StopMoseyParam[_aidl_size];
				}
			};
}
