/* Stands in for AndroidX lifecycle's LifecycleOwner. */
package unnamed;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
