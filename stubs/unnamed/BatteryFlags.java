package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class BatteryFlags extends PrimesFlags {
    public static final Supplier<BatteryFlags> INSTANCE = BatteryFlags::new;
}
