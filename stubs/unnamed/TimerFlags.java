package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class TimerFlags extends PrimesFlags {
    public static final Supplier<TimerFlags> INSTANCE = TimerFlags::new;
}
