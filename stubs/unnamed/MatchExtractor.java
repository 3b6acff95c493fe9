/* Stands in for the two-capture mapper Mug's StringFormat.parse takes, under the name AttachmentHelper gives it (csk). */
package unnamed;

import java.util.function.BiFunction;

public final class MatchExtractor extends csk {
    public MatchExtractor(BiFunction<String, String, String> mapper) {
        super(mapper);
    }
}
