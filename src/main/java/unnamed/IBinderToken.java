package unnamed;

import android.os.IInterface;

/**
 * {@code com.google.android.gms.nearby.sharing.internal.IBinderToken}: a binder that only stands
 * for its holder; it has no calls.
 */
public interface IBinderToken extends IInterface {
}
