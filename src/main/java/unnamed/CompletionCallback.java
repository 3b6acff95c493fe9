package unnamed;

/** AndroidAsync's CompletedCallback under the app's name. */
public interface CompletionCallback {
    void onCompleted(Exception exception);
}
