/*
 * Abstract base whose subclasses supply an integer code from resolveCode.
 */
package unnamed;

public abstract class ResultCodeProvider {
    protected abstract int resolveCode();
}
