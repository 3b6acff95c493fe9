/*
 * Serializes countryCode and updateMoseyConfig as a length-prefixed record. writeToParcel writes a
 * placeholder int and both fields, then overwrites the placeholder with the byte count from start
 * to end. readFromParcel reads that count and reads each field in the same order, but only while
 * the bytes consumed are below it. It then seeks to start plus count, so fields absent from a
 * shorter record stay null and extra bytes are skipped.
 */
package com.google.android.moseyservice;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class UpdateMoseyParam implements Parcelable {

	@Override
	public final int getStability() {
		return 1;
	}

	/** @hide */
	public String countryCode;
	/** @hide */
	public byte[] updateMoseyConfig;

	public final void readFromParcel(Parcel src) {
		int _aidl_start_pos = src.dataPosition();
		int _aidl_parcelable_size = src.readInt();
		try {
			if (_aidl_parcelable_size < 4) {
				throw new BadParcelableException("Parcelable too small");
			}
			// For example, a record whose size covers only the prefix and countryCode stops here,
			// leaving updateMoseyConfig null.
			if (src.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
				countryCode = src.readString();
			}
			else {
				return;
			}
			if (src.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
				updateMoseyConfig = src.createByteArray();
			}
			else {
				return;
			}
		}
		finally {
			// Rejects a size that would push start plus size past Integer.MAX_VALUE.
			if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			src.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
		}
	}

	@Override
	public final void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
		int _aidl_start_pos = _aidl_parcel.dataPosition();
		_aidl_parcel.writeInt(0);
		_aidl_parcel.writeString(countryCode);
		_aidl_parcel.writeByteArray(updateMoseyConfig);
		int _aidl_end_pos = _aidl_parcel.dataPosition();
		_aidl_parcel.setDataPosition(_aidl_start_pos);
		_aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
		_aidl_parcel.setDataPosition(_aidl_end_pos);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<UpdateMoseyParam> CREATOR =
			new Parcelable.Creator<UpdateMoseyParam>() {
				@Override
				public UpdateMoseyParam createFromParcel(android.os.Parcel _aidl_parcel) {
					UpdateMoseyParam _aidl_out = new UpdateMoseyParam();
					_aidl_out.readFromParcel(_aidl_parcel);
					return _aidl_out;
				}

				@Override
				public UpdateMoseyParam[] newArray(int _aidl_size) {
					return new UpdateMoseyParam[_aidl_size];
				}
			};
}
