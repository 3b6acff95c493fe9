/* Stands in for Phenotype's supplier of its clock; only its construction is used. */
package unnamed;

public final class ClockSupplier {
    public ClockSupplier() {
    }
}
