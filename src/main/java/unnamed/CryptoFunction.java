/*
 * A one-argument function whose behavior is fixed by kind: return Unit for a
 * TransferProgressTracker, test for a KeyStoreException, open a KeyStore by type, null-check a
 * string, narrow a ContextElement to a dispatcher type, or return the argument. Any throwable from
 * a branch, checked ones included, leaves invoke unchanged through rethrow.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;

// Function with several behaviors selected by kind
public final class CryptoFunction implements ByteCounter {

    /**
     * Selects the branch in invoke; values above 7 fall to the default branch.
     */
    private final int kind;
    
    public CryptoFunction(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.kind) {
                case 0: {
                    TransferProgressTracker tracker = (TransferProgressTracker) o;
                    return Unit.INSTANCE;
                }
                case 1: {
                    TransferProgressTracker tracker = (TransferProgressTracker) o;
                    return Unit.INSTANCE;
                }
                case 2: {
                    Exception e = (Exception) o;
                    SslSettings settings = SslSettings.INSTANCE;
                    // getClass() throws NullPointerException on null, so a null exception fails
                    // here instead of yielding false.
                    e.getClass();
                    return e instanceof KeyStoreException;
                }
                case 3: {
                    String str = (String) o;
                    SslSettings settings = SslSettings.INSTANCE;
                    str.getClass();
                    // getInstance throws KeyStoreException for an unsupported type; the catch
                    // passes it on unwrapped.
                    KeyStore instance = KeyStore.getInstance(str);
                    instance.getClass();
                    return instance;
                }
                case 4: {
                    String str = (String) o;
                    str.getClass();
                    return str;
                }
                case 5: {
                    ContextElement candidate = (ContextElement) o;
                    return candidate instanceof TaskDispatcher ? (TaskDispatcher) candidate : null;
                }
                case 6: {
                    ContextElement candidate = (ContextElement) o;
                    return candidate instanceof ExecutorTaskDispatcher ? (ExecutorTaskDispatcher) candidate : null;
                }
                case 7: {
                    return o;
                }
                // Any other kind ignores its argument apart from the cast and returns null.
                default: {
                    Throwable th = (Throwable) o;
                    int i = ErrorConfig.value;
                    return null;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the return
     * type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
