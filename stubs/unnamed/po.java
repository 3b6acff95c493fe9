/* Stands in for an AndroidX Activity back-press callback type that the back-press dispatcher takes. */
package unnamed;

public interface po {
}
