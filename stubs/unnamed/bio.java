package unnamed;

import java.util.Optional;

/** Stands in for Dagger's provider of an absent optional binding (the first build's {@link InstanceProvider}). */
public final class bio {
    public static final cyy a = InstanceProvider.of(Optional.empty());

    private bio() {
    }
}
