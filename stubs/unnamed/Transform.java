/* Stands in for Guava's Function as ConvertingFunction names it: apply is the function (see {@link Predicate}). */
package unnamed;

public interface Transform extends Predicate {
}
