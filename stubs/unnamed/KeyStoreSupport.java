/* Stands in for a library holder of the key-store helpers; reading instance only loads it. */
package unnamed;

public final class KeyStoreSupport {
    public static final KeyStoreSupport instance = new KeyStoreSupport();
}
