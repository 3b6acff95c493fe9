package unnamed;

import android.content.Context;

/**
 * Stands in for the Primes performance library's flag families read with the application context
 * ({@link CrashFlags}, {@link TraceFlags}, ...): nothing is configured, so every feature reads as off and
 * every other value as absent (null).
 */
public abstract class PrimesFlags {
    public Object enabled(Context context) {
        return Boolean.FALSE;
    }

    public Object settings(Context context) {
        return null;
    }

    public Object sampling(Context context) {
        return null;
    }

    public Object options(Context context) {
        return null;
    }

    public Object limits(Context context) {
        return null;
    }

    public Object interval(Context context) {
        return null;
    }

    public Object threshold(Context context) {
        return null;
    }

    public Object filter(Context context) {
        return null;
    }

    public Object quota(Context context) {
        return null;
    }

    public Object mode(Context context) {
        return null;
    }

    public Object policy(Context context) {
        return null;
    }
}
