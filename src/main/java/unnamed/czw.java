package unnamed;

/** A proto enum value (EnumLite): {@link #a()} is its number. */
public interface czw {
    int a();
}
