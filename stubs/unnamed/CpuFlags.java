package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class CpuFlags extends PrimesFlags {
    public static final Supplier<CpuFlags> INSTANCE = CpuFlags::new;
}
