/*
 * Adapts a generated IMoseyService binder interface to MoseyClient. Each call's arguments are
 * packed into the matching parameter parcelable and forwarded, and the features offered depend on
 * the remote interface version.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.moseyservice.IMoseyService;
import com.google.android.moseyservice.MoseyHardwareCapability;
import com.google.android.moseyservice.StartMoseyParam;
import com.google.android.moseyservice.StopMoseyParam;
import com.google.android.moseyservice.UpdateMoseyParam;

// MoseyClient implementation that talks to the IMoseyService AIDL service.
public final class AidlMoseyClient implements MoseyClient {
    private final IMoseyService service;
    public AidlMoseyClient(IMoseyService service) {
        this.service = service;
    }

    @Override
    public final MoseyHardwareCapability queryHardwareCapability() throws RemoteException {
        return this.service.queryMoseyHardwareCapability();
    }

    @Override
    public final String getVersionTag() {
        // Prefixes the remote interface version with "A" so the tag names the backend, e.g.
        // version 3 gives "A3".
        return "A" + this.service.getInterfaceVersion();
    }

    @Override
    public final void stop() {
        StopMoseyParam param = new StopMoseyParam();
        this.service.stop(param);
    }

    @Override
    public final void update(String countryCode, byte[] updateMoseyConfig) throws RemoteException {
        UpdateMoseyParam param = new UpdateMoseyParam();
        param.countryCode = countryCode;
        param.updateMoseyConfig = updateMoseyConfig;
        this.service.update(param);
    }

    @Override
    public final boolean supportsUpdate() {
        // Update is offered only from interface version 2 on, so a version 1 service returns false
        // here.
        return this.service.getInterfaceVersion() >= 2;
    }

    @Override
    public final void start(int[] ids, IBinder token, byte[] startMoseyConfig) {
        StartMoseyParam param = new StartMoseyParam();
        param.channels = ids;
        param.binder = token;
        // Sends Integer.MAX_VALUE, so no finite cap is requested on synthetic mDNS responses.
        param.maxSyntheticMdnsResponses = 2147483647;
        param.startMoseyConfig = startMoseyConfig;
        this.service.start(param);
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Instance name in "descriptor/default" form, which MoseyClientFactory looks up first.
     */
    public static final String SERVICE_NAME = IMoseyService.DESCRIPTOR + "/default";
}
