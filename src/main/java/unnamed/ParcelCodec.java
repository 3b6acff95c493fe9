/*
 * Adds no members to SafeParcel; its private constructor blocks outside instances.
 */
package unnamed;

public final class ParcelCodec extends SafeParcel {
    private ParcelCodec() {
    }
}
