package unnamed;

/** A flag source with one switch; {@link FlagSourceImpl} reads it. */
public interface FlagSource2 {
    boolean isEnabled();
}
