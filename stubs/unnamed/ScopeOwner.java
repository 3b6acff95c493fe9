/* Stands in for AndroidX's LifecycleOwner as the services are one: a coroutine scope that lives until the owner is
 * destroyed. */
package unnamed;

public interface ScopeOwner {
    ScopeUnion lifecycleScope();
}
