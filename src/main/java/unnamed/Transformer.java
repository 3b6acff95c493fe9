/*
 * A single-method contract that turns a Registry into some result object.
 */
package unnamed;

public interface Transformer {
  Object transform(Registry registry);
}
