/* Stands in for Play services' API options of nearby sharing. */
package unnamed;

public final class SharingOptions {
}
