package unnamed;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;

/** Lazy initialisers by kind. Kind 13 makes the SecureRandom that the TLS set-up draws certificate serial numbers from. */
public final class btt implements Function0<Object> {
    private final int kind;

    public btt(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            return new SecureRandom();
        }
        throw new IllegalStateException("Unknown initialiser kind " + kind);
    }
}
