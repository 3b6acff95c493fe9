package unnamed;

/** Stands in for Primes' uncaught-exception handler: hands each crash to {@link UncaughtHandlerInstaller#handleUncaught}. */
public final class UncaughtHandlerDelegate implements Thread.UncaughtExceptionHandler {
    private final UncaughtHandlerInstaller installer;
    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtHandlerDelegate(UncaughtHandlerInstaller installer, Thread.UncaughtExceptionHandler previous, int variant) {
        this.installer = installer;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        installer.handleUncaught(previous, thread, throwable);
    }
}
