package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.time.DurationUnit;

/**
 * Encodes a proto message of a known size into a byte string: {@link #b} takes the bytes. Built
 * with a char array instead, it is MoseyExternalProvider's registry of send targets: each
 * discovered target maps to the send session that found it. Built with a Checks2, it is the
 * country-code cache: {@link #entry} holds the last code stored and when.
 */
public final class CacheHolder {
    private final byte[] buffer;
    public final czd b;
    /** Guards {@link #targets}; dump copies the map under it. */
    public final Object lock;
    /** Each discovered target and the send session that found it. */
    public final Map<ShareTarget, TransferSession> targets;
    /** The country-code cache's last {@link CachedCountryCode}, null before a code is stored. */
    public final AtomicReference<CachedCountryCode> entry;

    public CacheHolder(int size) {
        this.buffer = new byte[size];
        this.b = czd.V(buffer);
        this.lock = null;
        this.targets = null;
        this.entry = null;
    }

    public CacheHolder(char[] unused) {
        this.buffer = null;
        this.b = null;
        this.lock = new Object();
        this.targets = new HashMap<>();
        this.entry = null;
    }

    /**
     * Built over the services' clock (ServiceFactory 6), it is both the send-target registry and the
     * country-code cache.
     */
    public CacheHolder(Checks2 clock) {
        this.buffer = null;
        this.b = null;
        this.lock = new Object();
        this.targets = new HashMap<>();
        this.entry = new AtomicReference<>();
    }

    /** Stores a country code a source gave, dated now. */
    public void store(String countryCode) {
        entry.set(new CachedCountryCode(countryCode,
            DurationConversions.toDuration(WallClock.currentTimeMillis(), DurationUnit.MILLISECONDS)));
    }

    /** {@link #store} under the name the country-code update calls. */
    public void setCountryCode(String countryCode) {
        store(countryCode);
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
