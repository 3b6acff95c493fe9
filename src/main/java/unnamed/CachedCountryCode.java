package unnamed;

/**
 * The last country code a source gave, with the wall-clock time (a kotlin.time.Duration held as
 * its raw long) it was stored at; CountryCodeProvider uses it while it is younger than the flags'
 * getCacheMaxAgeMillis.
 */
public final class CachedCountryCode {
    public final String countryCode;
    public final long timestamp;

    public CachedCountryCode(String countryCode, long timestamp) {
        this.countryCode = countryCode;
        this.timestamp = timestamp;
    }
}
