/* Stands in for a Primes snapshot of the threads' record rings. */
package unnamed;

public final class ListenerSnapshot {
    public static final ListenerSnapshot EMPTY = new ListenerSnapshot(new RecordEntry[0]);
    public final RecordEntry[] entries;

    public ListenerSnapshot(RecordEntry[] entries) {
        this.entries = entries;
    }
}
