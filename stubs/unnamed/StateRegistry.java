/* Stands in for AndroidX savedstate's SavedStateRegistry as DispatchFunction2 reads it: the owner's lifecycle state. */
package unnamed;

public final class StateRegistry {
    public Object lifecycleState;
}
