package unnamed;

import java.security.Provider;

/**
 * Stands in for Conscrypt's security provider, which the application installs at start; it offers no
 * algorithms of its own.
 */
public final class CryptoProvider extends Provider {
    public CryptoProvider() {
        super("CryptoProvider", "1.0", "Stand-in for the platform's Conscrypt provider");
    }
}
