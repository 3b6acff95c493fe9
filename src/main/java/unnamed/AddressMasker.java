package unnamed;

/**
 * HttpLoggingInterceptor's companion object, which masks IPv6 addresses for the logs; the masking
 * is the merged Companion's ({@link Companion#maskIpv6Address}).
 */
public final class AddressMasker extends Companion {
    public AddressMasker(Object unused) {
    }
}
