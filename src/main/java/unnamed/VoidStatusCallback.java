/*
 * Settles a ResultCompleter from a Status: with a null result when status.b() is true, otherwise
 * with a StatusException that holds the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class VoidStatusCallback extends StatusCallbackBase {
    final ResultCompleter completer;

    public VoidStatusCallback(ResultCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void onResult(Status status) {
        if (status.b()) {
            this.completer.setResult(null);
            return;
        }
        this.completer.setException(new StatusException(status));
    }
}
