package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a receiving stream once its progress channel closes (the awaitClose block of the upload's
 * stream pipeline: kind 13 the dvzip inflater, 14 the gzip stream, 15 the zip entries).
 */
public final class CloseStreamAction implements Function0 {
    private final Closeable stream;
    private final int kind;

    public CloseStreamAction(Object stream, int kind) {
        this.stream = (Closeable) stream;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            stream.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // A failed close leaves the block unwrapped, as the Kotlin block throws it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
