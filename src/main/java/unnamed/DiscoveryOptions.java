/*
 * Immutable discovery settings: a mode, two on/off switches and a local device name. They have
 * value equality, a hash, a readable form and a Parcel form. Unlike AdvertisingOptions, the name
 * comes last here: in the constructor, in equals, in hashCode and as Parcel field 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DiscoveryOptions extends AbstractParcelable implements Cloneable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);

    public final int mode;
    public final boolean hasOngoingQrCodeSession;
    public final boolean isGestureEnabled;
    public final String localDeviceName;

    public DiscoveryOptions(int mode, boolean hasOngoingQrCodeSession, boolean isGestureEnabled, String localDeviceName) {
        this.mode = mode;
        this.hasOngoingQrCodeSession = hasOngoingQrCodeSession;
        this.isGestureEnabled = isGestureEnabled;
        this.localDeviceName = localDeviceName;
    }

    public final int getMode() {
        return this.mode;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // All fields are final, and the only reference field is an immutable String, so a shallow
        // copy is enough.
        return super.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoveryOptions)) {
            return false;
        }
        DiscoveryOptions discoveryOptions = (DiscoveryOptions) obj;
        if (this.mode != discoveryOptions.mode) {
            return false;
        }
        if (this.hasOngoingQrCodeSession != discoveryOptions.hasOngoingQrCodeSession) {
            return false;
        }
        if (this.isGestureEnabled != discoveryOptions.isGestureEnabled) {
            return false;
        }
        // The name is compared last, after the three primitive checks have passed.
        if (!FileUtils.areEqual(this.localDeviceName, discoveryOptions.localDeviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.localDeviceName;
        int hashCode = 0;
        // A null name contributes 0 here, so hashing does not dereference a missing name.
        if (str != null) {
            hashCode = str.hashCode();
        }
        boolean z = this.isGestureEnabled;
        boolean z2 = this.hasOngoingQrCodeSession;
        // The fold order is mode, QR-session switch, gesture switch, then name. For example, mode
        // 1 gives ((31 + B(qr)) * 31 + B(gesture)) * 31 + name hash, where B is BooleanHash.of.
        return (((((this.mode * 31) + BooleanHash.of(z2)) * 31) + BooleanHash.of(z)) * 31) + hashCode;
    }

    @Override
    public final String toString() {
        return "DiscoveryOptions(mode=" + this.mode + ", hasOngoingQrCodeSession=" + this.hasOngoingQrCodeSession + ", isGestureEnabled=" + this.isGestureEnabled + ", localDeviceName=" + this.localDeviceName + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 here are mode, QR-session switch, gesture switch and name. A reader has
        // to use the same numbering.
        int e = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeInt(parcel, 1, this.mode);
        ParcelHelper.writeBoolean(parcel, 2, this.hasOngoingQrCodeSession);
        ParcelHelper.writeBoolean(parcel, 3, this.isGestureEnabled);
        ParcelHelper.writeString(parcel, 4, this.localDeviceName);
        ParcelHelper.finishObjectHeader(parcel, e);
    }
}
