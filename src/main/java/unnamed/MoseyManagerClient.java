/*
 * Backs MoseyClient with a MoseyManager instance, forwarding each call with no parameter objects
 * in between.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.moseylib.MoseyManager;
import com.google.android.moseyservice.MoseyHardwareCapability;

public final class MoseyManagerClient implements MoseyClient {
    private final MoseyManager manager;
    public MoseyManagerClient(MoseyManager manager) {
        this.manager = manager;
    }

    // The interface methods are delegated directly to MoseyManager
    @Override
    public final MoseyHardwareCapability queryHardwareCapability() {
        return this.manager.queryMoseyHardwareCapability();
    }

    @Override
    public final String getVersionTag() {
        // Tags the version with "S", e.g. version 2 gives "S2", which tells this backend apart
        // from the "A" and "P" tags.
        return "S" + this.manager.getVersion();
    }

    @Override
    public final void stop() {
        this.manager.stop();
    }

    @Override
    public final void update(String countryCode, byte[] updateMoseyConfig) {
        this.manager.update(countryCode, updateMoseyConfig);
    }

    @Override
    public final boolean supportsUpdate() {
        // Update is always available through this backend.
        return true;
    }

    @Override
    public final void start(int[] channels, IBinder binder, byte[] startMoseyConfig) {
        // Passes Integer.MAX_VALUE as the third argument, the same value AidlMoseyClient sends as
        // maxSyntheticMdnsResponses.
        this.manager.start(channels, binder, 2147483647, startMoseyConfig);
    }

}
