package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class NetworkFlags extends PrimesFlags {
    public static final Supplier<NetworkFlags> INSTANCE = NetworkFlags::new;
}
