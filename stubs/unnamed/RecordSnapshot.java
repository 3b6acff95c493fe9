/* Stands in for a Primes snapshot of the threads' record rings as ViewHelper names it. */
package unnamed;

public final class RecordSnapshot {
    public static final RecordSnapshot EMPTY = new RecordSnapshot(new RecordBuffer[0]);
    public final RecordBuffer[] buffers;

    public RecordSnapshot(RecordBuffer[] buffers) {
        this.buffers = buffers;
    }
}
