/* Stands in for a small library collection kept next to a Context; only its creation is used. */
package unnamed;

public final class Bag {
}
