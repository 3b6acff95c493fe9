package unnamed;

import java.io.Closeable;

/** kotlin.io.CloseableKt under another called name; {@link LangUtils} carries it. */
public final class CloseableHelpers {
    private CloseableHelpers() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        LangUtils.closeFinally(closeable, cause);
    }
}
