/*
 * Carries start parameters across a Parcel as a length-prefixed record. writeToParcel writes a
 * placeholder int, then channels, binder, maxSyntheticMdnsResponses and startMoseyConfig, and then
 * overwrites the placeholder with the record's byte count. readFromParcel reads that count and
 * reads the fields in the same order, but only while they still fit inside it. It then seeks to
 * start plus count, so fields missing from a shorter record keep their defaults and extra bytes in
 * a longer one are skipped.
 */
package com.google.android.moseyservice;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class StartMoseyParam implements Parcelable {

	@Override
	public final int getStability() {
		return 1;
	}

	/** @hide */
	public int maxSyntheticMdnsResponses = 1;
	/** @hide */
	public IBinder binder;
	/** @hide */
	public byte[] startMoseyConfig;
	/** @hide */
	public int[] channels;

	public final void readFromParcel(Parcel src) {
		int _aidl_start_pos = src.dataPosition();
		int _aidl_parcelable_size = src.readInt();
		try {
			// A record must at least cover its own 4-byte length prefix.
			if (_aidl_parcelable_size < 4) {
				throw new BadParcelableException("Parcelable too small");
			}
			// For example, with start 0 and size 4, the position after the prefix is 4, and 4 is
			// not below 4, so every field keeps its default.
			if (src.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
				channels = src.createIntArray();
			}
			else {
				return;
			}
			if (src.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
				binder = src.readStrongBinder();
			}
			else {
				return;
			}
			if (src.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
				maxSyntheticMdnsResponses = src.readInt();
			}
			else {
				return;
			}
			if (src.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
				startMoseyConfig = src.createByteArray();
			}
			else {
				return;
			}
		}
		finally {
			// Guards start plus size against int overflow before seeking.
			if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			// Moves past the whole declared record, even when fields were skipped, so the next
			// read starts after it.
			src.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
		}
	}

	@Override
	public final void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
		int _aidl_start_pos = _aidl_parcel.dataPosition();
		// Reserves 4 bytes for the size, which is filled in once the body is written.
		_aidl_parcel.writeInt(0);
		_aidl_parcel.writeIntArray(channels);
		_aidl_parcel.writeStrongBinder(binder);
		_aidl_parcel.writeInt(maxSyntheticMdnsResponses);
		_aidl_parcel.writeByteArray(startMoseyConfig);
		int _aidl_end_pos = _aidl_parcel.dataPosition();
		_aidl_parcel.setDataPosition(_aidl_start_pos);
		// The stored size includes the prefix itself, matching how readFromParcel measures from
		// its start position.
		_aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
		_aidl_parcel.setDataPosition(_aidl_end_pos);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<StartMoseyParam> CREATOR =
			new Parcelable.Creator<StartMoseyParam>() {
				@Override
				public StartMoseyParam createFromParcel(android.os.Parcel _aidl_parcel) {
					StartMoseyParam _aidl_out = new StartMoseyParam();
					_aidl_out.readFromParcel(_aidl_parcel);
					return _aidl_out;
				}

				@Override
				public StartMoseyParam[] newArray(int _aidl_size) {
					return new StartMoseyParam[_aidl_size];
				}
			};
}
