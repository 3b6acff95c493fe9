/* Stands in for Phenotype's flag-usage tracker of a name configuration; only its type is used. */
package unnamed;

public interface Tracker {
}
