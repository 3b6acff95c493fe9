/* Stands in for AndroidX's FragmentManager.FragmentLifecycleCallbacks. */
package unnamed;

public abstract class FragmentCallbacks {
}
