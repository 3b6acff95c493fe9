/* Stands in for AndroidX lifecycle's LifecycleRegistryOwner: an owner whose lifecycle is a registry. */
package unnamed;

public interface LifecycleRegistryOwner extends LifecycleOwner {
    @Override
    LifecycleRegistry getLifecycle();
}
