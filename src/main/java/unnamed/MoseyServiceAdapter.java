/*
 * Adapts the IMoseyService binder interface to MoseyInterface by wrapping each call's arguments in
 * a request object and forwarding it to the stored delegate. getTag prefixes the delegate's
 * version with "A", so version 3 gives "A3". The payload and listener requests carry the data
 * bytes.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class MoseyServiceAdapter implements MoseyInterface {

    public static final WifiHelper emptyFlags = new WifiHelper(0);
    /**
     * The binder service name is the interface name with a "/default" instance suffix.
     */
    public static final String SERVICE_NAME = "com.google.android.moseyservice.IMoseyService".concat("/default");
    private final IMoseyService delegate;

    public MoseyServiceAdapter(IMoseyService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getTag() throws RemoteException {
        return "A" + this.delegate.getVersion();
    }

    @Override
    public final void sendHandshake() throws RemoteException {
        HandshakeRequest handshake = new HandshakeRequest();
        this.delegate.sendHandshake(handshake);
    }

    @Override
    public final void sendPayload(String name, byte[] data) throws RemoteException {
        // Throws NullPointerException for a null name before any request is built.
        name.getClass();
        PayloadRequest request = new PayloadRequest();
        request.name = name;
        request.data = data;
        this.delegate.sendPayload(request);
    }

    @Override
    public final void registerListener(int[] ids, IBinder binder, byte[] data) {
        ListenerRequest request = new ListenerRequest();
        request.ids = ids;
        request.binder = binder;
        // Every listener request is sent with the largest int as its limit.
        request.limit = Integer.MAX_VALUE;
        request.data = data;
        this.delegate.registerListener(request);
    }
}
