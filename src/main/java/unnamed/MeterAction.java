/*
 * One-argument callback whose effect is picked by an integer kind. Kinds 3 and 17 mark a
 * TransferProgressTracker as paused, 8 and 10 set its progress to 100, 9 and 19 set it to 0, and
 * the remaining kinds from 0 to 19 only return Unit. Any kind outside 0–19 treats the argument as
 * an Exception and returns whether it is a KeyStoreException, so that branch yields a Boolean
 * where all others yield Unit.
 */
package unnamed;

import java.security.KeyStoreException;

public final class MeterAction implements Predicate {
    /**
     * Fixed at construction; a value outside 0–19 falls to the default branch, which expects an
     * Exception argument.
     */
    private final int kind;

    public MeterAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                ((TransferProgressTracker) obj).paused = true;
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                ((TransferProgressTracker) obj).setProgress(100.0f);
                return Unit.INSTANCE;
            case 9:
                ((TransferProgressTracker) obj).setProgress(0.0f);
                return Unit.INSTANCE;
            case 10:
                ((TransferProgressTracker) obj).setProgress(100.0f);
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                ((TransferProgressTracker) obj).paused = true;
                return Unit.INSTANCE;
            case 18:
                // Reading the static field can start ReceiveProvider's class initialisation;
                // beyond that this case only returns Unit.
                LogTag logTag = ReceiveProvider.logger;
                return Unit.INSTANCE;
            case 19:
                ((TransferProgressTracker) obj).setProgress(0.0f);
                return Unit.INSTANCE;
            default:
                // A non-Exception argument here raises ClassCastException; for example an
                // IOException gives false and a KeyStoreException gives true.
                Exception exception = (Exception) obj;
                SslContextProvider sslContextProvider = SslContextProvider.instance;
                return Boolean.valueOf(exception instanceof KeyStoreException);
        }
    }
}
