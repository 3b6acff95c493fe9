/*
 * Settles a ResultCompleter from a Status: with true when status.b() holds, otherwise with a
 * StatusException that wraps the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class BooleanStatusCallback extends StatusCallbackBase {
    final ResultCompleter completer;

    public BooleanStatusCallback(ResultCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void onResult(Status status) {
        if (status.b()) {
            this.completer.setResult(true);
            return;
        }
        this.completer.setException(new StatusException(status));
    }
}
