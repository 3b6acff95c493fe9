/*
 * Holds one shared sentinel object whose identity marks a removed entry.
 */
package unnamed;

public final class DeletedMarker {
    public static final Object DELETED = new Object();
}
