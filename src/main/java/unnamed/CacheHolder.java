package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes a proto message of a known size into a byte string: {@link #b} takes the bytes. Built
 * with a char array instead, it is MoseyExternalProvider's registry of send targets: each
 * discovered target maps to the send session that found it.
 */
public final class CacheHolder {
    private final byte[] buffer;
    public final czd b;
    /** Guards {@link #targets}; dump copies the map under it. */
    public final Object lock;
    /** Each discovered target and the send session that found it. */
    public final Map<ShareTarget, TransferSession> targets;

    public CacheHolder(int size) {
        this.buffer = new byte[size];
        this.b = czd.V(buffer);
        this.lock = null;
        this.targets = null;
    }

    public CacheHolder(char[] unused) {
        this.buffer = null;
        this.b = null;
        this.lock = new Object();
        this.targets = new HashMap<>();
    }

    /** The send-target registry, as ServiceFactory 6 builds it over the services' clock. */
    public CacheHolder(Checks2 clock) {
        this((char[]) null);
    }

    /** The send session that found the target; null for a target no session knows. */
    public TransferSession find(ShareTarget target) {
        synchronized (lock) {
            return targets.get(target);
        }
    }

    /** {@link #find} under the name the cancel path calls. */
    public TransferSession findSession(ShareTarget target) {
        return find(target);
    }

    /** The bytes written, after checking the output was filled. */
    public cyv d() {
        b.W();
        return cyv.q(buffer);
    }
}
