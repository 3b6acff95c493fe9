/* Stands in for AndroidX's LifecycleOwner.lifecycleScope extension under the name the services call. */
package unnamed;

public final class LifecycleScopes {
    private LifecycleScopes() {}

    public static ScopeUnion getLifecycleScope(ScopeOwner owner) {
        return owner.lifecycleScope();
    }
}
