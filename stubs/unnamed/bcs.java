/* Stands in for Guava's AsyncFunction: apply gives a future of the result. */
package unnamed;

public interface bcs {
    cvo apply(Object input) throws Exception;
}
