/*
 * Creates the shared instance, logger, keystore type list and the lazyTrustManager value, a don
 * over btt(13), when the class loads.
 */
package unnamed;

import java.security.KeyStore;
import java.util.List;

public final class SslContextProvider {
    public static final SslContextProvider instance;
    public static final cmg logger;
    public static final dog lazyTrustManager;
    public static final List<String> keystoreTypes;

    static {
        SslContextProvider singleton = new SslContextProvider();
        instance = singleton;
        logger = cmg.k("com/google/android/mosey/security/SslContextProvider");
        String defaultType = KeyStore.getDefaultType();
        defaultType.getClass();
        // Listed in the order PKCS12, platform default, BKS; if the default is one of the other
        // two, the list holds it twice.
        keystoreTypes = cqn.ap(new String[]{"PKCS12", defaultType, "BKS"});
        lazyTrustManager = new don(new btt(13));
    }
}
