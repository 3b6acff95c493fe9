/*
 * Client proxy for the sharing service with codes 31, 32 and 65. Unlike the provider and callback
 * proxies in this package, it uses transact rather than transactOneway. What happens to the reply
 * depends on BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NearbySharingServiceProxy extends BaseBinderProxy implements INearbySharingService {
    public NearbySharingServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.sharing.internal.INearbySharingService");
    }

    @Override
    public final void registerClient(CallbackPair request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        // Each call writes only the typed request. The code is the only difference between the
        // three methods.
        this.transact(31, data);
    }

    @Override
    public final void unregisterClient(ClientUnregistration request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transact(32, data);
    }

    @Override
    public final void requestPermissions(PermissionRequest request) {
        Parcel data = this.obtainParcel();
        ParcelCodecs.writeTypedObject(data, request);
        this.transact(65, data);
    }
}
