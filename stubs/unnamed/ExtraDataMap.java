/* Stands in for AndroidX collection's SimpleArrayMap as ComponentActivity keeps its extra data; the activity creates and drops it. */
package unnamed;

public final class ExtraDataMap {
    public ExtraDataMap(int capacity) {
    }
}
