/* Stands in for Play services' GmsClient: the connected client's service interface. */
package unnamed;

public interface ClientHolder {
    Object getService();
}
