package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.moseyservice.MoseyHardwareCapability;

// Abstraction over the backends used to talk to the Mosey service.
public interface MoseyClient {
    /**
     * The shared factory. Its createClient may return null.
     */
    MoseyClientFactory FACTORY = MoseyClientFactory.INSTANCE;

    MoseyHardwareCapability queryHardwareCapability() throws RemoteException;

    /**
     * Whether the hardware supports the sharing gesture, as the backend reports it. No reported
     * capability (PixelMoseyClient) or a failed query counts as no support.
     */
    default boolean isGestureSupported() {
        try {
            MoseyHardwareCapability capability = queryHardwareCapability();
            return capability != null && capability.isGestureSupported;
        } catch (RemoteException e) {
            return false;
        }
    }

    String getVersionTag() throws RemoteException;

    void stop();

    void update(String countryCode, byte[] updateMoseyConfig) throws RemoteException;

    /**
     * Lets callers check before update. The answer is always true for MoseyManagerClient, always
     * false for PixelMoseyClient, and depends on the interface version for AidlMoseyClient.
     */
    boolean supportsUpdate();

    void start(int[] channels, IBinder binder, byte[] startMoseyConfig);
}
