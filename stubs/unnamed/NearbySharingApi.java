/* Stands in for Play services' nearby sharing client interface (a marker here). */
package unnamed;

public interface NearbySharingApi {
}
