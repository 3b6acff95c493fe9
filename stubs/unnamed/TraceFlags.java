package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class TraceFlags extends PrimesFlags {
    public static final Supplier<TraceFlags> INSTANCE = TraceFlags::new;
}
