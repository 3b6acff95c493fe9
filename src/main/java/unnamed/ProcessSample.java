/*
 * Mutable per-process sample record whose package-private fields MetricCollectionTask reads
 * directly.
 */
package unnamed;

public final class ProcessSample {
    int pid;
    int sampleCount;
    long startMillis;
    long endMillis;
    int errorCount;
    String processName;
    String packageName;
    Details details;
    int state;
    String sessionId;
}
