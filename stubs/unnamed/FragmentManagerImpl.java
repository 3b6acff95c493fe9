/* Stands in for AndroidX's FragmentManager: its lifecycle-callbacks dispatcher. */
package unnamed;

public class FragmentManagerImpl {
    public final ComponentWrapper fragmentManagerCallbacks;

    public FragmentManagerImpl(FragmentHost host) {
        this.fragmentManagerCallbacks = new ComponentWrapper(host);
    }
}
