package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.functions.Function0;

/**
 * The blocking bodies the entry readers run interruptibly ({@code CoroutineBuilders.await}); kind 13
 * copies the open archive entry into the output stream and gives the bytes copied.
 */
public final class AbstractReader implements Function0<Object> {
    private final Object source;
    private final Object target;
    private final int kind;

    public AbstractReader(Object source, Object target, int kind) {
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                try {
                    return ((InputStream) this.source).transferTo((OutputStream) this.target);
                } catch (IOException e) {
                    // The suspending caller sees the IOException itself, as Kotlin would throw it.
                    throw AbstractReader.<RuntimeException>sneakyThrow(e);
                }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
