/*
 * Immutable advertising settings: a mode, a local device name and two on/off switches. They can be
 * compared, hashed, cloned, printed, and written to a Parcel as one header-framed object. equals,
 * hashCode, toString and writeToParcel all cover the same four fields. The Parcel fields are
 * numbered 1 to 4 in constructor order: mode, name, plaintext-name switch, PIN switch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdvertisingOptions extends AbstractParcelable implements Cloneable {
    /**
     * The reading side comes from the shared ParcelCreator selected by this index, and it has to
     * match the field ids that writeToParcel emits.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);
    public final boolean advertisePlaintextDeviceName;
    public final boolean isPinCodeEnabled;
    public final String localDeviceName;
    public final int mode;

    public AdvertisingOptions(int mode, String localDeviceName, boolean advertisePlaintextDeviceName, boolean isPinCodeEnabled) {
        this.mode = mode;
        this.localDeviceName = localDeviceName;
        this.advertisePlaintextDeviceName = advertisePlaintextDeviceName;
        this.isPinCodeEnabled = isPinCodeEnabled;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Every field is final and the only reference field is an immutable String, so the shallow
        // copy cannot drift from the original.
        return super.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertisingOptions)) {
            return false;
        }
        AdvertisingOptions advertisingOptions = (AdvertisingOptions) obj;
        if (this.mode != advertisingOptions.mode) {
            return false;
        }
        // The name is compared only after the cheaper int check on mode has passed.
        if (!FileUtils.areEqual(this.localDeviceName, advertisingOptions.localDeviceName)) {
            return false;
        }
        boolean z = this.advertisePlaintextDeviceName;
        if (z != advertisingOptions.advertisePlaintextDeviceName) {
            return false;
        }
        boolean z2 = this.isPinCodeEnabled;
        boolean z3 = advertisingOptions.isPinCodeEnabled;
        return z2 == z3;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in equals order. With mode 2 it starts at (62 + name hash) * 31,
        // adds the plaintext switch's BooleanHash value, multiplies by 31 again and then adds the
        // PIN switch's value.
        int h = ((this.mode * 31) + this.localDeviceName.hashCode()) * 31;
        boolean z = this.isPinCodeEnabled;
        return (((h + BooleanHash.of(this.advertisePlaintextDeviceName)) * 31) + BooleanHash.of(z));
    }

    @Override
    public final String toString() {
        return "AdvertisingOptions(mode=" + this.mode + ", localDeviceName=" + this.localDeviceName + ", advertisePlaintextDeviceName=" + this.advertisePlaintextDeviceName + ", isPinCodeEnabled=" + this.isPinCodeEnabled + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start position e, and finishObjectHeader needs e after the
        // last field, so every field write has to stay between these two calls.
        int e = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeInt(parcel, 1, this.mode);
        ParcelHelper.writeString(parcel, 2, this.localDeviceName);
        ParcelHelper.writeBoolean(parcel, 3, this.advertisePlaintextDeviceName);
        ParcelHelper.writeBoolean(parcel, 4, this.isPinCodeEnabled);
        ParcelHelper.finishObjectHeader(parcel, e);
    }
}
