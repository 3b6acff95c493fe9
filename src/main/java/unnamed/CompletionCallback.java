package unnamed;

/**
 * AndroidAsync's CompletedCallback under the app's name. Implementers write one of the two
 * methods (the two generations name it differently); each hands on to the other.
 */
public interface CompletionCallback {
    default void onCompleted(Exception exception) {
        onComplete(exception);
    }

    default void onComplete(Exception exception) {
        onCompleted(exception);
    }
}
