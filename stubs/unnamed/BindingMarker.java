/* Stands in for a Dagger/Hilt marker interface of generated components; it declares nothing. */
package unnamed;

public interface BindingMarker {
}
