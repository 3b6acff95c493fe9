/*
 * Completes an AdvertiserSession from a status callback. When b() returns true the session gets
 * Boolean.TRUE, and otherwise it fails with a StatusException wrapping the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusBooleanCallback extends StatusCallbackStub {
    public StatusBooleanCallback(AdvertiserSession session) {
        super();
        taskSource = session;
    }

    @Override
    public final void onResult(Status status) {
        boolean success = status.b();
        AdvertiserSession session = this.taskSource;
        if(success) {
            session.setResult(Boolean.TRUE);
        } else {
            session.setException(new StatusException(status));
        }
    }

    final AdvertiserSession taskSource;
}
