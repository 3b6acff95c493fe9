package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

/** The two-capture mapper over a GroupSelector: the captured texts handed on as a list of count. */
public final class SelectorAdapter implements BiFunction<String, String, String> {
    private final GroupSelector selector;
    private final int count;

    public SelectorAdapter(GroupSelector selector, int count) {
        this.selector = selector;
        this.count = count;
    }

    @Override
    public String apply(String first, String second) {
        return selector.apply(Arrays.asList(first, second).subList(0, count));
    }
}
