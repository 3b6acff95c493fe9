/* Stands in for AndroidX lifecycle's LifecycleRegistry: it keeps the state it is set to (no observers here). */
package unnamed;

public class LifecycleRegistry implements Lifecycle {
    private final LifecycleOwner owner;
    private LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void setCurrentState(LifecycleState state) {
        this.state = state;
    }

    public LifecycleState getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
    }
}
