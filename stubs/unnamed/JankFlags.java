package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class JankFlags extends PrimesFlags {
    public static final Supplier<JankFlags> INSTANCE = JankFlags::new;
}
