/* Stands in for a small library collection kept next to a Context as ViewHelper names it; only its creation is used. */
package unnamed;

public final class ViewStore {
}
