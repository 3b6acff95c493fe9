/* Stands in for AndroidX lifecycle's state as DispatchFunction2 reads it: whether the owner has reached CREATED. */
package unnamed;

public final class LifecycleStatus {
    public boolean created;
}
