/*
 * Holds a country code together with a timestamp and gives it value semantics. equals, hashCode
 * and toString all read both fields; the timestamp is compared, hashed and formatted through
 * helper calls rather than directly.
 */
package unnamed;

public final class CacheEntry {

    public final String countryCode;
    public final long timestamp;

    public CacheEntry(String countryCode, long timestamp) {
        this.countryCode = countryCode;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CacheEntry)) {
            return false;
        } else {
            CacheEntry other = (CacheEntry) o;
            if (!dsr.f(this.countryCode, other.countryCode)) {
                return false;
            } else {
                return duz.h(this.timestamp, other.timestamp);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with multiplier 31. countryCode must be non-null, or this
        // line throws NullPointerException.
        return this.countryCode.hashCode() * 31 + a.i(this.timestamp);
    }

    @Override
    public String toString() {
        String formattedTimestamp = duz.g(this.timestamp);
        return "CacheEntry(countryCode=" + this.countryCode + ", timestamp=" + formattedTimestamp + ")";
    }
}
