/* Stands in for AndroidX's LifecycleOwner.lifecycleScope extension under the name the services' component calls. */
package unnamed;

public final class ScopeOwners {
    private ScopeOwners() {}

    public static ScopeUnion scopeOf(ScopeOwner owner) {
        return LifecycleScopes.getLifecycleScope(owner);
    }
}
