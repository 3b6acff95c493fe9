/*
 * Immutable value carrying a transfer id plus the local device and model names, with equality,
 * hashing and a readable form over all three fields. The two names must be non-null while
 * transferId may be null, and hashCode depends on that split.
 */
package unnamed;

public final class AskRequest {
    public static final MimeUtils converter = new MimeUtils();
    public final String transferId;
    public final String localDeviceName;
    public final String localModelName;

    public AskRequest(String transferId, String localDeviceName, String localModelName) {
        // getClass on a null reference throws NullPointerException, so this rejects null names at
        // construction; transferId is stored without any check.
        localDeviceName.getClass();
        localModelName.getClass();
        this.transferId = transferId;
        this.localDeviceName = localDeviceName;
        this.localModelName = localModelName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskRequest)) {
            return false;
        }
        AskRequest askRequest = (AskRequest) obj;
        if (!dsr.f(this.transferId, askRequest.transferId) || !dsr.f(this.localDeviceName, askRequest.localDeviceName) || !dsr.f(this.localModelName, askRequest.localModelName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String transferId = this.transferId;
        // Only transferId is null-guarded, mapping null to 0; with that and names hashing to 1 and
        // 2, the result is (0*31+1)*31+2 = 33.
        return ((((transferId == null ? 0 : transferId.hashCode()) * 31) + this.localDeviceName.hashCode()) * 31) + this.localModelName.hashCode();
    }

    @Override
    public final String toString() {
        String transferId = this.transferId;
        String localDeviceName = this.localDeviceName;
        String localModelName = this.localModelName;
        StringBuilder sb = new StringBuilder();
        sb.append("AskRequest(transferId=");
        sb.append(transferId);
        sb.append(", localDeviceName=");
        sb.append(localDeviceName);
        sb.append(", localModelName=");
        sb.append(localModelName);
        sb.append(")");
        return sb.toString();
    }
}
