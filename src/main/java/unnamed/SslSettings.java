/*
 * Holds static SSL settings: a logging tag, an ordered list of key store types, and a context
 * cache built from ServiceFactory2(5), all set once when the class initializes.
 */
package unnamed;

import java.security.KeyStore;
import java.util.List;

public final class SslSettings {
    public static final dcj contextCache;
    public static final List keyStoreTypes;
    public static final cat logTag = cat.k("com/google/android/mosey/security/SslContextProvider");
    public static final SslSettings INSTANCE = new SslSettings();

    static {
        String str = KeyStore.getDefaultType();
        str.getClass();
        keyStoreTypes = dhb.aJ(new String[]{"PKCS12", str, "BKS"});
        contextCache = new dco(new ServiceFactory2(5));
    }
}
