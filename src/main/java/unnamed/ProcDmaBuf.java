/*
 * Value object for three byte counts, dma-buf RSS, its high-water mark and PSS, each a Long that
 * may be null. equals, hashCode and toString all accept null as a legitimate value. Two instances
 * with the same numbers in the same fields and nulls in the same places compare equal and hash
 * alike.
 */
package unnamed;

final class ProcDmaBuf {
    private Long dmabufRssBytes;
    private Long dmabufRssHwmBytes;
    private Long dmabufPssBytes;

    public ProcDmaBuf(Long dmaBufRssBytes, Long dmaBufRssHwmBytes, Long dmaBufPssBytes) {
        super();
        this.dmabufRssBytes = dmaBufRssBytes;
        this.dmabufRssHwmBytes = dmaBufRssHwmBytes;
        this.dmabufPssBytes = dmaBufPssBytes;
    }

    public final Long getDmabufPssBytes() {
        return this.dmabufPssBytes;
    }

    public final Long getDmabufRssBytes() {
        return this.dmabufRssBytes;
    }

    public final Long getDmabufRssHwmBytes() {
        return this.dmabufRssHwmBytes;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ProcDmaBuf) {
            ProcDmaBuf other = (ProcDmaBuf) object;
            Long dmabufRssBytes = this.dmabufRssBytes;
            // Null-safe comparison per field: two nulls match, a null and a number do not, and the
            // checks stop at the first mismatch.
            if (dmabufRssBytes == null ? other.getDmabufRssBytes() == null : dmabufRssBytes.equals(other.getDmabufRssBytes())) {
                Long dmabufRssHwmBytes = this.dmabufRssHwmBytes;
                if (dmabufRssHwmBytes == null ? other.getDmabufRssHwmBytes() == null : dmabufRssHwmBytes.equals(other.getDmabufRssHwmBytes())) {
                    Long dmabufPssBytes = this.dmabufPssBytes;
                    if (dmabufPssBytes == null ? other.getDmabufPssBytes() == null : dmabufPssBytes.equals(other.getDmabufPssBytes())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so an all-null instance hashes to 1000003 * 1000003 *
        // 1000003 in int arithmetic, since each XOR with 0 changes nothing.
        int rssBytesHash = this.dmabufRssBytes == null ? 0 : this.dmabufRssBytes.hashCode();
        int rssHwmBytesHash = this.dmabufRssHwmBytes == null ? 0 : this.dmabufRssHwmBytes.hashCode();
        int pssBytesHash = this.dmabufPssBytes == null ? 0 : this.dmabufPssBytes.hashCode();
        return ((rssBytesHash ^ 1000003) * 1000003 ^ rssHwmBytesHash) * 1000003 ^ pssBytesHash;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null field as the text null rather than throwing.
        final String rssBytes = String.valueOf(this.dmabufRssBytes);
        final String rssHwmBytes = String.valueOf(this.dmabufRssHwmBytes);
        String pssBytes = String.valueOf(this.dmabufPssBytes);
        StringBuilder sb = new StringBuilder("ProcDmaBuf{dmabufRssBytes=" + rssBytes + ", dmabufRssHwmBytes=" + rssHwmBytes + ", dmabufPssBytes=" + pssBytes + "}");
        return sb.toString();
    }

    /**
     * Leaves all three counts null, which equals, hashCode and toString handle.
     */
    public ProcDmaBuf() {}
}
