/*
 * A ranging sample: distance, azimuth angle, polar angle and a flag for whether the azimuth is
 * valid. The three measurements can be changed after construction, but the flag cannot. The object
 * can be copied, compared, hashed, printed, and written to a Parcel as fields 1 to 4 in that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

public final class RangingData extends AbstractParcelable implements Cloneable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);
    public int azimuthAngle;
    public int distance;
    public final boolean isValidAzimuthAngle;
    public int polarAngle;

    public RangingData(int distance, int azimuthAngle, int polarAngle, boolean isValidAzimuthAngle) {
        this.distance = distance;
        this.azimuthAngle = azimuthAngle;
        this.polarAngle = polarAngle;
        this.isValidAzimuthAngle = isValidAzimuthAngle;
    }

    /**
     * Leaves the three measurements at 0 and sets the validity flag to true.
     */
    private RangingData() {
        this.isValidAzimuthAngle = true;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int e = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeInt(parcel, 1, this.distance);
        ParcelHelper.writeInt(parcel, 2, this.azimuthAngle);
        ParcelHelper.writeInt(parcel, 3, this.polarAngle);
        ParcelHelper.writeBoolean(parcel, 4, this.isValidAzimuthAngle);
        ParcelHelper.finishObjectHeader(parcel, e);
    }

    @Override // java.lang.Object
    public final RangingData clone() {
        try {
            return (RangingData) super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception is wrapped in IllegalStateException, so callers of clone need
            // no try block.
            throw new IllegalStateException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangingData)) {
            return false;
        }
        RangingData rangingData = (RangingData) obj;
        // Equality requires all four fields to match, including the validity flag.
        if (!Objects.equals(Integer.valueOf(this.distance), Integer.valueOf(rangingData.distance)) || !Objects.equals(Integer.valueOf(this.azimuthAngle), Integer.valueOf(rangingData.azimuthAngle)) || !Objects.equals(Integer.valueOf(this.polarAngle), Integer.valueOf(rangingData.polarAngle)) || !Objects.equals(Boolean.valueOf(this.isValidAzimuthAngle), Boolean.valueOf(rangingData.isValidAzimuthAngle))) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The validity flag is left out of the hash. Samples that differ only in the flag collide,
        // but equal samples still hash alike.
        return Objects.hash(Integer.valueOf(this.distance), Integer.valueOf(this.azimuthAngle), Integer.valueOf(this.polarAngle));
    }

    @Override // java.lang.Object
    public final String toString() {
        Integer valueOf = Integer.valueOf(this.distance);
        Integer valueOf2 = Integer.valueOf(this.azimuthAngle);
        Integer valueOf3 = Integer.valueOf(this.polarAngle);
        Boolean valueOf4 = Boolean.valueOf(this.isValidAzimuthAngle);

        // This prints, for example, "RangingData<distance=5, azimuthAngle=-10, polarAngle=0,
        // isValidAzimuthAngle=true>".
        return String.format("RangingData<distance=%s, azimuthAngle=%s, polarAngle=%s, isValidAzimuthAngle=%s>", valueOf, valueOf2, valueOf3, valueOf4);
    }
}
