/*
 * Binder proxy bound to the IBinderToken descriptor. It adds no calls of its own.
 */
package unnamed;

import android.os.IBinder;

public final class IBinderTokenProxy extends BaseBinderProxy implements IBinderToken {
    public IBinderTokenProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.sharing.internal.IBinderToken");
    }
}
