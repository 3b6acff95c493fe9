/*
 * Chooses a MoseyClient backend at run time, trying in order the MoseyManager library, the
 * IMoseyService AIDL service, and a second service handled by PixelMoseyClient. The first one
 * found wins. If none is found, or the lookup throws a LinkageError, the caller gets null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;

import com.google.android.moseylib.MoseyManager;
import com.google.android.moseyservice.IMoseyService;

import java.util.Objects;

public final class MoseyClientFactory {
    static final MoseyClientFactory INSTANCE =
        new MoseyClientFactory();
    private static final LogTag LOG = LogTag.of("com/google/android/mosey/network" +
            "/MoseyAidl");

    /**
     * Callers must handle a null return, which means no backend was reached.
     */
    public static final MoseyClient createClient() {
        // Prefer the MoseyManager library when it is available
        MoseyManager manager = MoseyLibraryLoader.createManager();
        if (manager != null) {
            return new MoseyManagerClient(manager);
        }

        // Fall back to AIDL/Binder services
        try {
            String serviceName = AidlMoseyClient.SERVICE_NAME;
            // A null binder means this service was not found, so the next option is tried.
            IBinder binder = ServiceManager.waitForDeclaredService(serviceName);
            if (binder != null) {
                // Found standard service, use IMoseyService stub
                return new AidlMoseyClient(Objects.requireNonNull(IMoseyService.Stub.asInterface(binder)));
            }

            // Try fallback, for pixel
            String pixelServiceName = PixelMoseyClient.SERVICE_NAME;
            binder = ServiceManager.waitForDeclaredService(pixelServiceName);
            if (binder != null) {
                // Found Pixel service
                IInterface localInterface =
                    binder.queryLocalInterface("com.google.pixel.moseyservice.IMoseyService");
                // queryLocalInterface gives the object itself when the service lives in this
                // process; otherwise MoseyServiceProxy wraps the remote binder.
                IMoseyService2 proxy =
                    (localInterface != null && localInterface instanceof IMoseyService2) ?
                        (IMoseyService2) localInterface : new MoseyServiceProxy(binder);
                return new PixelMoseyClient(proxy);
            }
            LOG.warning().atLine(306)
                .log("Cannot get %s or %s", serviceName, pixelServiceName);
            return null;
        } catch (LinkageError e) {
            LOG.severe().withCause(e).atLine(305).log("Failed to wait for declared service");
        }

        return null;
    }
}
