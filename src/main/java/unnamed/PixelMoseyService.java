/*
 * Adapts IPixelMoseyService to MoseyInterface the same way, wrapping arguments in Pixel request
 * objects and forwarding them to the delegate; tags start with "P", so version 2 gives "P2".
 * Unlike the other adapter, sendPayload sets only the name and registerListener only the ids,
 * binder and limit, so the data argument is not copied into either request.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class PixelMoseyService implements MoseyInterface {

    public static final WifiHelper emptyFlags = new WifiHelper(0);
    public static final String SERVICE_NAME = "com.google.pixel.moseyservice.IMoseyService".concat("/default");

    private final IPixelMoseyService delegate;

    public PixelMoseyService(IPixelMoseyService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getTag() throws RemoteException {
        return "P" + this.delegate.getVersion();
    }

    @Override
    public final void sendHandshake() throws RemoteException {
        PixelHandshakeRequest handshake = new PixelHandshakeRequest();
        this.delegate.sendHandshake(handshake);
    }

    @Override
    public final void sendPayload(String name, byte[] data) throws RemoteException {
        // Throws NullPointerException for a null name before the request is built.
        name.getClass();
        PixelPayloadRequest request = new PixelPayloadRequest();
        request.name = name;
        this.delegate.sendPayload(request);
    }

    @Override
    public final void registerListener(int[] ids, IBinder binder, byte[] data) {
        PixelListenerRequest request = new PixelListenerRequest();
        request.ids = ids;
        request.binder = binder;
        request.limit = Integer.MAX_VALUE;
        this.delegate.registerListener(request);
    }
}
