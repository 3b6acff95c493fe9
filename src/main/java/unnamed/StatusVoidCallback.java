/*
 * Completes an AdvertiserSession with null when b() of the status returns true. Otherwise it fails
 * with a StatusException carrying that status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusVoidCallback extends StatusCallbackStub {
    final AdvertiserSession taskSource;

    public StatusVoidCallback(AdvertiserSession session) {
        super();
        taskSource = session;
    }

    @Override
    public final void onResult(Status status) {
        boolean success = status.b();
        AdvertiserSession session = this.taskSource;
        if(success) {
            session.setResult(null);
        } else {
            session.setException(new StatusException(status));
        }
    }
}
