package unnamed;

/** The wall clock CountryCodeProvider and the country-code cache date a code by. */
public final class WallClock {
    private WallClock() {}

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
