package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class MemoryFlags extends PrimesFlags {
    public static final Supplier<MemoryFlags> INSTANCE = MemoryFlags::new;
}
