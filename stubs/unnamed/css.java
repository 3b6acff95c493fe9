/* Stands in for Mug's StringFormat.parse's last step: the two captured matches handed to the mapper as text. */
package unnamed;

import java.util.List;
import java.util.function.Function;

public class css implements Function<List<csb>, Object> {
    private final csk mapper;

    public css(csk mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object apply(List<csb> matches) {
        return mapper.mapper.apply(matches.get(0).toString(), matches.get(1).toString());
    }
}
