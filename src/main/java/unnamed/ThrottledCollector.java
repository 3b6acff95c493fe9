package unnamed;

import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class ThrottledCollector implements eaz {
    final eaz downstream;
    final dsz lastEvent;
    final long interval; // milliseconds

    public ThrottledCollector(eaz flowCollector, dsz ref, long j) {
        this.downstream = flowCollector;
        this.lastEvent = ref;
        this.interval = j;
    }

    @Override
    public final Object cp(Object value, dqd continuation) {
        TransferUpdateEvent event = (TransferUpdateEvent) value;
        TransferMetadata metadata = event.transferMetadata;
        TransferUpdateEvent previous = (TransferUpdateEvent) this.lastEvent.a;
        // With no previously passed event, elapsed is measured from 0.
        long elapsed = metadata.h - (previous != null ? previous.transferMetadata.h : 0L);
        // Events with e set always pass and clear lastEvent. With interval at 200 (milliseconds) and the
        // same status, h 100 passes, h 150 becomes null, and h 350 passes, because elapsed counts
        // from the last passed event.
        if (metadata.e) {
            this.lastEvent.a = null;
        } else if (previous != null && metadata.a == previous.transferMetadata.a && elapsed < this.interval) {
            // Same status as the last passed update and within the interval: pass null instead.
            event = null;
        } else {
            this.lastEvent.a = event;
        }
        Object result = this.downstream.cp(event, continuation);
        return result == dqj.COROUTINE_SUSPENDED ? result : doq.a;
    }
}
