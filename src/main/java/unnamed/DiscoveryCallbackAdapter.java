package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * What one send session's discovery reports, handed on to the host's listener: kind 1 a target found, which
 * is registered with its session in the provider's send targets (so accept, deny, send and cancel find the
 * session), kind 0 a target lost, which is dropped from them, kind 2 a target updated.
 */
final class DiscoveryCallbackAdapter implements dry {
    private final MoseyExternalProvider provider;
    private final TransferSession session;
    private final DiscoveryEventListener listener;
    private final int kind;

    DiscoveryCallbackAdapter(MoseyExternalProvider provider, TransferSession session, DiscoveryEventListener listener, int kind) {
        this.provider = provider;
        this.session = session;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object a(Object value) {
        ShareTarget target = (ShareTarget) value;
        CacheHolder sendTargets = provider.sendTargets;
        switch (kind) {
            case 0:
                synchronized (sendTargets.lock) {
                    sendTargets.targets.remove(target);
                }
                listener.onShareTargetLost(target);
                break;
            case 1:
                synchronized (sendTargets.lock) {
                    sendTargets.targets.put(target, session);
                }
                listener.onShareTargetDiscovered(target);
                break;
            default:
                listener.onShareTargetUpdated(target);
                break;
        }
        return Unit.INSTANCE;
    }
}
