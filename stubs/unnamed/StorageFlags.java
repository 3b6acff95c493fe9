package unnamed;

import java.util.function.Supplier;

/** Stands in for a Primes flag family; see {@link PrimesFlags}. */
public final class StorageFlags extends PrimesFlags {
    public static final Supplier<StorageFlags> INSTANCE = StorageFlags::new;
}
