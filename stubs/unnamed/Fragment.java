/* Stands in for AndroidX's Fragment: the fragment manager it is added to. */
package unnamed;

public class Fragment {
    FragmentManagerImpl fragmentManager;

    public final FragmentManagerImpl getFragmentManager() {
        return fragmentManager;
    }
}
