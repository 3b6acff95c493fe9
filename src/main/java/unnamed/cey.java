package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;

/** Loaders by kind. Kind 1: the key store of a type (SslContextProvider.keystoreTypes), not yet loaded. */
public final class cey implements Function1 {
    private final int kind;

    public cey(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object type) {
        if (kind == 1) {
            try {
                return KeyStore.getInstance((String) type);
            } catch (KeyStoreException e) {
                throw sneakyThrow(e);
            }
        }
        throw new IllegalStateException("Unknown loader kind " + kind);
    }

    // The Kotlin lambda throws KeyStoreException without declaring it; SuspendTask case 8 catches it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
