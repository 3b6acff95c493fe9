/* Stands in for AndroidX lifecycle's Lifecycle: the owner's current state. */
package unnamed;

public abstract class Lifecycle {
    public abstract LifecycleState getCurrentState();
}
