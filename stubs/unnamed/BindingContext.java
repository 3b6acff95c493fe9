/* Stands in for AndroidX CoordinatorLayout's LayoutParams as a behaviour receives them; only its type is used. */
package unnamed;

public class BindingContext {
}
