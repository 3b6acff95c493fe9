package unnamed;

/** A property-list dictionary under the receive side's names (adl holds it). */
public class PlistDict extends adl {

    public void put(String key, Object value) {
        l(key, value);
    }

    public String toLogString() {
        return n();
    }

    /** toLogString, as the Ask handler logs a request body. */
    public String toDebugString() {
        return toLogString();
    }
}
