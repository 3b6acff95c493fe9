/* Stands in for Phenotype's flags-by-package result; only its type is used. */
package unnamed;

public class FlagsResult {
}
