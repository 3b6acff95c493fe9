/* Stands in for Clearcut's log-call callback binder that completes a call's task. */
package unnamed;

public class ClearcutLogCallback {
    public final TaskCompletion completion;

    public ClearcutLogCallback(TaskCompletion completion) {
        this.completion = completion;
    }
}
