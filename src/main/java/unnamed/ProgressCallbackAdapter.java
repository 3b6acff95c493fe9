package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

/** A send session's distance report for a target (distance and position), handed on to the host's listener. */
final class ProgressCallbackAdapter implements dsd {
    private final MoseyExternalProvider provider;
    private final DiscoveryEventListener listener;
    private final int kind;

    ProgressCallbackAdapter(MoseyExternalProvider provider, DiscoveryEventListener listener, int kind) {
        this.provider = provider;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object a(Object target, Object distance, Object position) {
        listener.onShareTargetDistanceChanged((ShareTarget) target, ((Number) distance).intValue(), (RangingData) position);
        return Unit.INSTANCE;
    }
}
