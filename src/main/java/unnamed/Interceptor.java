package unnamed;

/**
 * OkHttp's Interceptor as the app writes it: one of the two intercept overloads is implemented,
 * and each hands on to the other.
 */
public interface Interceptor {
    default Response intercept(dzl chain) {
        return intercept((InterceptorChain) chain);
    }

    default Response intercept(InterceptorChain chain) {
        return intercept((dzl) chain);
    }

    /** This interceptor in an OkHttp client. */
    static okhttp3.Interceptor of(Interceptor interceptor) {
        return chain -> interceptor.intercept(new dzl(chain)).response;
    }

    /** Rethrows a checked exception through a method that does not declare it, as OkHttp's Kotlin does. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
