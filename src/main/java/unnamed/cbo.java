package unnamed;

import java.security.KeyStoreException;
import kotlin.jvm.functions.Function1;

/** Retry predicates by kind. Kind 20: the TLS key store is looked up again after a KeyStoreException. */
public final class cbo implements Function1<Exception, Boolean> {
    private final int kind;

    public cbo(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Exception failure) {
        if (kind == 20) {
            return failure instanceof KeyStoreException;
        }
        throw new IllegalStateException("Unknown predicate kind " + kind);
    }
}
