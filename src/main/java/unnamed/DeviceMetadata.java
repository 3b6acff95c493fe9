/*
 * Immutable description of a remote device that can be turned into a ShareTargetBuilder request.
 * The only constructor sets deviceType and deviceName and fixes every other field to a constant:
 * version is 1, the flags are false, vendorId and useCase are 0 and the rest are null. equals,
 * hashCode and toString all rely on those constants.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class DeviceMetadata {
    private final int version;
    private final int deviceType;
    private final String deviceName;
    private final String displayName;
    private final String modelName;
    private final Uri imageUri;
    private final boolean isSelfShare;
    private final boolean isKnown;
    private final List bluetoothMacAddress;
    private final int vendorId;
    private final boolean matchesLocalQrCode;
    private final int useCase;

    public DeviceMetadata(int deviceType, String deviceName) {
        this.version = 1;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.displayName = null;
        this.modelName = null;
        this.imageUri = null;
        this.isSelfShare = false;
        this.isKnown = false;
        this.bluetoothMacAddress = null;
        this.vendorId = 0;
        this.matchesLocalQrCode = false;
        this.useCase = 0;
    }

    /**
     * Builds a fresh builder on each call: id and the incoming flag come from the arguments, type
     * and name from this object, status is always 1 and deviceTypes is a new list of 1 and 2.
     */
    public final ShareTargetBuilder toRequest(long id, boolean incoming) {
        ShareTargetBuilder shareTargetBuilder = new ShareTargetBuilder();
        shareTargetBuilder.setId(id);
        shareTargetBuilder.status = 1;
        shareTargetBuilder.type = this.deviceType;
        shareTargetBuilder.deviceName = this.deviceName;
        shareTargetBuilder.isIncoming = incoming;
        shareTargetBuilder.deviceTypes = CollectionUtils.listOf(new Integer[]{1, 2});
        return shareTargetBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        // In effect, equality turns on deviceType and deviceName, since the other compared fields
        // hold the same constants in every instance.
        if (this != obj) {
            if (!(obj instanceof DeviceMetadata)) {
                return false;
            }
            DeviceMetadata deviceMetadata = (DeviceMetadata) obj;
            if (this.deviceType == deviceMetadata.deviceType) {
                if (!Closeables.areEqual(this.deviceName, deviceMetadata.deviceName)) {
                    return false;
                }
                String str = deviceMetadata.displayName;
                if (!Closeables.areEqual(null, null)) {
                    return false;
                }
                str = deviceMetadata.modelName;
                if (!Closeables.areEqual(null, null)) {
                    return false;
                }
                Uri uri = deviceMetadata.imageUri;
                if (!Closeables.areEqual(null, null)) {
                    return false;
                }
                if (!(this.isSelfShare == deviceMetadata.isSelfShare)) {
                    return false;
                }
                if (this.isKnown == deviceMetadata.isKnown) {
                    List list = deviceMetadata.bluetoothMacAddress;
                    if (!Closeables.areEqual(null, null)) {
                        return false;
                    }
                    int i = deviceMetadata.vendorId;
                    if (!(this.matchesLocalQrCode == deviceMetadata.matchesLocalQrCode)) {
                        return false;
                    }
                    i = deviceMetadata.useCase;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant fields are folded into fixed terms: 923521 is 31^4 and 29791 is 31^3, the
        // multipliers built up across runs of null or zero fields that add nothing, and 1237 is
        // Boolean.hashCode for false. Only deviceType and deviceName change the hash, matching
        // equals.
        return (((((this.deviceType + 31) * 31 + this.deviceName.hashCode()) * 923521 + 1237) * 31 + 1237) * 29791 + 1237) * 31;
    }

    @Override
    public final String toString() {
        // The constant fields are written into the string as literals, so the output matches the
        // fields only while the constructor keeps those constants.
        return "DeviceMetadata(version=1, deviceType=" + this.deviceType + ", deviceName=" + this.deviceName + ", displayName=null, modelName=null, imageUri=null, isSelfShare=false, isKnown=false, bluetoothMacAddress=null, vendorId=0, matchesLocalQrCode=false, useCase=0)";
    }
}
