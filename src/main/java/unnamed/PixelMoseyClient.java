/*
 * Maps MoseyClient calls onto IMoseyService2 requests: start becomes setConfig, update becomes
 * setLabel and stop becomes resetState. It reports no hardware capability and no update support.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.moseyservice.MoseyHardwareCapability;

// MoseyClient implementation that talks to the Pixel Mosey AIDL service.
public final class PixelMoseyClient implements MoseyClient {
    private final IMoseyService2 service;
    public static final Companion Companion = new Companion(null);
    public static final String SERVICE_NAME =
        "com.google.pixel.moseyservice.IMoseyService/default";

    public PixelMoseyClient(IMoseyService2 service) {
        this.service = service;
    }

    @Override
    public final MoseyHardwareCapability queryHardwareCapability() {
        return null;
    }

    @Override
    public final String getVersionTag() throws RemoteException {
        // The tag is "P" plus the service version, e.g. "P1" for version 1.
        return "P" + this.service.getVersion();
    }

    @Override
    public final void stop() {
        EmptyParcel request = new EmptyParcel();
        this.service.resetState(request);
    }

    @Override
    public final void update(String countryCode, byte[] updateMoseyConfig) throws RemoteException {
        StringParcel parcel = new StringParcel();
        // The country code travels as the parcel's label field.
        parcel.label = countryCode;
        this.service.setLabel(parcel);
    }

    @Override
    public final boolean supportsUpdate() {
        return false;
    }

    @Override
    public final void start(int[] ids, IBinder token, byte[] startMoseyConfig) {
        RequestParcel request = new RequestParcel();
        request.ids = ids;
        request.token = token;
        // The mode is set to Integer.MAX_VALUE, the same value the other backends send at start.
        request.mode = 2147483647;
        this.service.setConfig(request);
    }
}
