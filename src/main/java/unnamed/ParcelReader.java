/*
 * Adds no members to SafeParcel; its private constructor blocks outside instances.
 */
package unnamed;

public final class ParcelReader extends SafeParcel {
    private ParcelReader() {
    }
}
