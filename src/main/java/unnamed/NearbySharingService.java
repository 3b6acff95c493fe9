/*
 * Binder interface with three calls: register a callback, unregister one, and set an event
 * listener.
 */
package unnamed;

import android.os.IInterface;

public interface NearbySharingService extends IInterface {
    void registerCallback(EndpointResult endpointResult);

    void unregisterCallback(EndpointResultB endpointResultB);

    void setEventListener(BinderTokenParcel binderTokenParcel);
}
