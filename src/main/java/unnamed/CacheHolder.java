package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Encodes a proto message of a known size into a byte string: {@link #b} takes the bytes. Built
 * with a char array instead, it is MoseyExternalProvider's registry of send targets: each
 * discovered target maps to the send session that found it.
 */
public final class CacheHolder {
    private final byte[] buffer;
    public final czd b;
    private final Map<ShareTarget, TransferSession> sessions;

    public CacheHolder(int size) {
        this.buffer = new byte[size];
        this.b = czd.V(buffer);
        this.sessions = null;
    }

    public CacheHolder(char[] unused) {
        this.buffer = null;
        this.b = null;
        this.sessions = new ConcurrentHashMap<>();
    }

    /** The send session that found the target; null for a target no session knows. */
    public TransferSession find(ShareTarget target) {
        return sessions.get(target);
    }

    /** The bytes written, after checking the output was filled. */
    public cyv d() {
        b.W();
        return cyv.q(buffer);
    }
}
