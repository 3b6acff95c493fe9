/* Stands in for the two-capture mapper Mug's StringFormat.parse takes (a BiFunction over the two captured texts). */
package unnamed;

import java.util.function.BiFunction;

public class csk {
    final BiFunction<String, String, String> mapper;

    public csk(BiFunction<String, String, String> mapper) {
        this.mapper = mapper;
    }
}
