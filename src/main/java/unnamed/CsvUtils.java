package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/** State holders MoseyExternalProvider starts from. */
public final class CsvUtils {
    private CsvUtils() {
    }

    /** A mutable state flow that starts at the given default. */
    public static StateUnion makeMutableDefaultStateFlow(Object initial) {
        return StateUnion.of(StateFlowKt.MutableStateFlow(initial));
    }
}
