package unnamed;

/** The fallback Companion.wrapWithDefaultExecutor gives a future: a failure yields no value (null). */
public final class FailureFallback {
    public Object create(Throwable failure) {
        return null;
    }
}
