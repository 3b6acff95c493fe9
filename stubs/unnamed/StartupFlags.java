package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class StartupFlags extends PrimesFlags {
    public static final Supplier<StartupFlags> INSTANCE = StartupFlags::new;
}
