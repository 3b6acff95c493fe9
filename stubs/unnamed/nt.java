/* Stands in for an AndroidX holder ViewWrapper's singleton wraps (nothing is read from it). */
package unnamed;

public final class nt {
}
