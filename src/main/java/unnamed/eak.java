package unnamed;

import kotlin.jvm.functions.Function1;

/** Cancellation handlers by kind. Kind 1 cancels an HTTP call when the coroutine awaiting it is cancelled. */
public final class eak implements Function1<Throwable, kotlin.Unit> {
    private final emn call;
    private final int kind;

    public eak(emn call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Throwable cause) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown handler kind " + kind);
        }
        call.call.cancel();
        return kotlin.Unit.INSTANCE;
    }
}
