package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

/**
 * The transfer callback MoseyExternalProvider gives the receive provider (kind 0: advertising, 2: listening)
 * and a send session (kind 1: a send): each update of a target's transfer goes on to the host's listener.
 */
final class ShareCallbackAdapter implements Continuation2 {
    private final MoseyExternalProvider provider;
    private final TransferEventListener listener;
    private final int kind;

    ShareCallbackAdapter(MoseyExternalProvider provider, TransferEventListener listener, int kind) {
        this.provider = provider;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object metadata) {
        listener.onTransferUpdate((ShareTarget) target, (TransferMetadata) metadata);
        return Unit.INSTANCE;
    }
}
