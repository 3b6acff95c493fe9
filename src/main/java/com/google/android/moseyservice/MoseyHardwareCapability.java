/*
 * Carries one capability flag between the service and its clients inside a Parcel. writeToParcel
 * reserves an int, writes the fields, then goes back and fills in the byte count. readFromParcel,
 * reached through CREATOR, uses that count to read only the fields that are present and to skip
 * any fields the writer added after them.
 */
package com.google.android.moseyservice;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the mosey system service reports of the device's hardware. Same size-prefixed layout as
 * the other mosey parcelables: an int total byte size that counts itself, then isGestureSupported.
 */
public class MoseyHardwareCapability implements Parcelable {

	@Override
	public final int getStability() {
		return 1;
	}

	/** @hide */
	public boolean isGestureSupported = false;

	public final void readFromParcel(Parcel src) {
		int _aidl_start_pos = src.dataPosition();
		int _aidl_parcelable_size = src.readInt();
		try {
			// The count includes its own 4-byte int, so a value below 4 cannot describe a record.
			if (_aidl_parcelable_size < 4) {
				throw new BadParcelableException("Parcelable too small");
			}
			// A shorter parcel leaves isGestureSupported false.
			if (src.dataPosition() - _aidl_start_pos < _aidl_parcelable_size) {
				isGestureSupported = src.readBoolean();
			}
		}
		finally {
			// This check keeps start + size from wrapping past Integer.MAX_VALUE before the
			// position is moved.
			if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
				throw new BadParcelableException("Overflow in the size of parcelable");
			}
			// Moving the position to start + size skips trailing fields this class does not know,
			// so the next value in the parcel is read from the right place.
			src.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
		}
	}

	@Override
	public final void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
		int _aidl_start_pos = _aidl_parcel.dataPosition();
		// This zero only holds the space; it is overwritten once the end position is known.
		_aidl_parcel.writeInt(0);
		_aidl_parcel.writeBoolean(isGestureSupported);
		int _aidl_end_pos = _aidl_parcel.dataPosition();
		_aidl_parcel.setDataPosition(_aidl_start_pos);
		// writeBoolean writes an int, so a record that starts at position 12 ends at 20 and stores
		// 8.
		_aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
		_aidl_parcel.setDataPosition(_aidl_end_pos);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<MoseyHardwareCapability> CREATOR =
			new Parcelable.Creator<MoseyHardwareCapability>() {
				@Override
				public MoseyHardwareCapability createFromParcel(android.os.Parcel _aidl_parcel) {
					MoseyHardwareCapability _aidl_out = new MoseyHardwareCapability();
					_aidl_out.readFromParcel(_aidl_parcel);
					return _aidl_out;
				}

				@Override
				public MoseyHardwareCapability[] newArray(int _aidl_size) {
					return new MoseyHardwareCapability[_aidl_size];
				}
			};
}
