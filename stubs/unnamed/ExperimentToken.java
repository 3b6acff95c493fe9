/* Stands in for Phenotype's experiment token of a configuration package; only its type is used. */
package unnamed;

public class ExperimentToken {
}
