package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * Callbacks over an Ask's held response, by kind. Kind 3 is a transfer's onReject (ReceiveProvider.deny
 * runs it with the target): the sender's Ask is answered with a refusal, 401 as the Ask handler refuses,
 * and the target is reported REJECTED (1008, SharingTaskContinuation case 13).
 */
public final class ResponseCallback implements dry {
    private final ResponseWriter responseWriter;
    private final ReceiveProvider provider;
    private final int kind;

    /** The last argument is not read. */
    public ResponseCallback(ResponseWriter responseWriter, ReceiveProvider provider, int kind, Object unused) {
        this.responseWriter = responseWriter;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object a(Object target) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown response callback kind " + kind);
        }
        responseWriter.sendStatus(401);
        CoroutinesKt.launch(provider.scope, null, 0,
                new SharingTaskContinuation(provider, (ShareTarget) target, null, 13), 3);
        return Unit.INSTANCE;
    }
}
