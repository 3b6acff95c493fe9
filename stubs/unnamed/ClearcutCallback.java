/* Stands in for the Phenotype service's callback binder that completes a call's task. */
package unnamed;

public class ClearcutCallback {
    public final TaskCompletion completion;

    public ClearcutCallback(TaskCompletion completion) {
        this.completion = completion;
    }
}
