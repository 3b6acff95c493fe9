/* Stands in for Mug's StringFormat under the names AttachmentHelper reads (csw's a, b, c and a()). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderTemplate extends csw {
    public final FrozenList<String> parts;
    public final List<Boolean> captureFlags = new ArrayList<>();
    public final int capturingCount;

    public PlaceholderTemplate(String format) {
        super(format);
        parts = new FrozenList<>(new ArrayList<>(a));
        for (boolean capturing : b) {
            captureFlags.add(capturing);
        }
        capturingCount = c;
    }

    public int placeholderCount() {
        return a();
    }
}
