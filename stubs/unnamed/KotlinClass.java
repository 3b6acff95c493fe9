/* kotlin.reflect.KClass under the name the factory helper takes. */
package unnamed;

public interface KotlinClass extends kotlin.reflect.KClass {
}
