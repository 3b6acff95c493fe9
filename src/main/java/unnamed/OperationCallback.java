package unnamed;

/**
 * One operation a ShareClient runs against its SharingCallbacks listener on the client's
 * executor: onResult gets the listener, onFailure runs instead when the listener is gone.
 */
public interface OperationCallback {
    void onResult(Object listener);

    void onFailure();
}
