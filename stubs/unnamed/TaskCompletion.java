/* Stands in for Play services' TaskCompletionSource: records the outcome of a call. */
package unnamed;

public class TaskCompletion {
    public Object result;
    public Exception failure;

    public void succeed(Object result) {
        this.result = result;
    }

    public void fail(Exception failure) {
        this.failure = failure;
    }
}
