package unnamed;

import java.util.List;

/** Stands in for Guava's listener that reports input {@code index} finished to the in-completion-order state. */
public final class IndexedRunnable implements Runnable {
    private final InCompletionOrderState state;
    private final List delegates;
    private final int index;

    public IndexedRunnable(InCompletionOrderState state, List delegates, int index, int variant) {
        this.state = state;
        this.delegates = delegates;
        this.index = index;
    }

    @Override
    public void run() {
        state.recordInputCompletion(delegates, index);
    }
}
