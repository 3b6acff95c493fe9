/*
 * A mutable holder for up to six untyped values.
 */
package unnamed;

public final class ValueBundle {
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;
  public Object fifth;
  public Object sixth;
}
