/* Stands in for kotlin's (Int) -> R lambda under the name DispatchFunction2 calls it by. */
package unnamed;

public interface IntMapper {
    Object map(int value);
}
