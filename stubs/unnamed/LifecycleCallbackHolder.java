/* Stands in for AndroidX's FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder; only its type is used. */
package unnamed;

public class LifecycleCallbackHolder {
}
