/*
 * Coordinates callers waiting on one shared value through a 64-bit state that packs a generation
 * in its upper half and a request counter in its lower half. acquire bumps the counter, captures
 * the current generation and swaps a new node into tail. The first node runs fetchAt itself; each
 * later node hands the previous node to ctl.i with a FallbackCallback that calls fetchAt. fetchAt
 * publishes a GenerationFuture in pending and drops requests whose generation is older than the
 * state or than a pending request. ResultPropagator then carries each node's outcome to result and
 * to the GateFuture the caller holds.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcurrencyGate {
    public final AtomicLong state;
    public final cvw result;
    private final Executor executor;
    public final AtomicReference pending = new AtomicReference(null);
    private final AtomicReference tail = new AtomicReference(null);
    public final cvd source;

    public ConcurrencyGate(cuj valueCallable, Executor executor) {
        // Both halves start at Integer.MIN_VALUE.
        this.state = new AtomicLong(pack(Integer.MIN_VALUE, Integer.MIN_VALUE));
        cuq directExecutor = cuq.INSTANCE;
        this.executor = new cvv(directExecutor);
        cvw cvwVar = new cvw();
        this.result = cvwVar;
        cvd cvdVar = new cvd(valueCallable, executor, 1);
        this.source = cvdVar;
        cvwVar.m(cvdVar, directExecutor);
    }

    /** Returns the upper 32 bits of a packed state value. */
    public static final int extractHigh(long j) {
        return (int) (j >>> 32);
    }

    /** Packs two ints into one long, the first in the upper 32 bits. */
    public static final long pack(int i, int i2) {
        // The mask stops a negative second value from sign-extending: pack(1, -1) gives
        // 0x1_FFFFFFFF, while without the mask the OR would give -1 and lose the 1.
        return (((long) i) << 32) | (i2 & 4294967295L);
    }

    public final cvo acquire() {
        // Once result is done, callers get it directly and no node is chained.
        if (this.result.isDone()) {
            return this.result;
        }
        while (true) {
            AtomicLong atomicLong = this.state;
            long j = atomicLong.get();
            int high = extractHigh(j);
            // Only the low half changes: (int) j + 1 wraps within 32 bits, and pack masks it, so
            // the generation is untouched.
            if (atomicLong.compareAndSet(j, pack(high, ((int) j) + 1))) {
                cvw cvwVar = new cvw();
                cvo future2 = (cvo) this.tail.getAndSet(cvwVar);
                cvwVar.e(future2 == null ? cpr.C(che.b(() -> fetchAt(high)), cuq.INSTANCE) : ctl.i(future2, Throwable.class, che.c(new FallbackCallback(this, high)), this.executor));
                GateFuture future = new GateFuture(this, high);
                cvwVar.m(new ResultPropagator(this, cvwVar, future), cuq.INSTANCE);
                return future;
            }
        }
    }

    public final cvo fetchAt(int i) {
        AtomicLong atomicLong = this.state;
        if (extractHigh(atomicLong.get()) > i) {
            return cpr.x();
        }
        GenerationFuture generationFuture = new GenerationFuture(i);
        AtomicReference atomicReference;
        GenerationFuture generationFuture2;
        do {
            atomicReference = this.pending;
            generationFuture2 = (GenerationFuture) atomicReference.get();
            // A pending request of a newer generation supersedes this one.
            if (generationFuture2 != null && generationFuture2.generation > i) {
                return cpr.x();
            }
        } while (!FileNames.j(atomicReference, generationFuture2, generationFuture));
        // Checked again after publishing, since the generation may have moved on in between; the
        // future is cancelled and handed to FileNames.j with null before it is returned.
        if (extractHigh(atomicLong.get()) > i) {
            generationFuture.cancel(true);
            FileNames.j(atomicReference, generationFuture, null);
            return generationFuture;
        }
        cvd cvdVar = this.source;
        Object valueCallable = cvdVar.a;
        Object executor = cvdVar.b;
        // With no callable or no executor on source, the future is tied to result instead.
        if (valueCallable != null && executor != null) {
            generationFuture.e(cpr.C(che.b((cuj) valueCallable), (Executor) executor));
            return generationFuture;
        }
        generationFuture.e(this.result);
        return generationFuture;
    }
}
