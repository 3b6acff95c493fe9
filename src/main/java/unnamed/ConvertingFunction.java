package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.Map;

/**
 * Each kind expects its own input type; a mismatched input throws ClassCastException, which is
 * rethrown unchanged.
 */
public final class ConvertingFunction implements Transform {
    // Selects which conversion apply() performs.
    private final int kind;

    public ConvertingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        try {
            switch (kind) {
                case 0:
                    File file = (File) input;
                    DocumentFiles instance = DocumentFiles.instance;
                    return new FileOutputStream(file);
                case 1:
                    KeyStoreSupport keyStoreSupport = KeyStoreSupport.instance;
                    return KeyStore.getInstance((String) input);
                case 2:
                    // Produces "key=value", e.g. an entry a→1 gives "a=1".
                    Map.Entry entry = (Map.Entry) input;
                    return entry.getKey() + "=" + entry.getValue();
                case 3:
                    return input == null;
                case 4:
                    return (String) input;
                case 5:
                    // A DispatcherBase that is not a Dispatcher yields null instead of failing the
                    // cast.
                    if (!((DispatcherBase) input instanceof Dispatcher)) {
                        input = null;
                    }
                    return (Dispatcher) input;
                case 6:
                    Object obj = (DispatcherBase) input;
                    if (!(obj instanceof ExecutorDispatcher)) {
                        obj = null;
                    }
                    return (ExecutorDispatcher) obj;
                case 7:
                    return input;
                case 8:
                    // The error is dropped and nothing is produced.
                    Throwable error = (Throwable) input;
                    int mode = ErrorPolicy.mode;
                    return null;
                default:
                    return ErrorMapper.map((Failure) input);
            }
        } catch (Throwable throwable) {
            // Lets checked failures, such as those from FileOutputStream or KeyStore.getInstance,
            // leave apply() without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
