/* Stands in for Play services' ClientSettings (a value the client builder passes on). */
package unnamed;

public final class ClientSettings {
}
