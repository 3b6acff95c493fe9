/* Stands in for AndroidX's Fragment: the fragment manager it is added to. */
package unnamed;

public class Fragment {
    FragmentManagerImpl fragmentManager;
    FragmentManager childFragmentManager;

    public final FragmentManagerImpl getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        return childFragmentManager;
    }
}
