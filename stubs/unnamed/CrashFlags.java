package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class CrashFlags extends PrimesFlags {
    public static final Supplier<CrashFlags> INSTANCE = CrashFlags::new;
}
