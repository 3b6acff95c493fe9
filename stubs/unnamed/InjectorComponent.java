/* Stands in for Hilt's generated-component marker of a service's component. */
package unnamed;

public interface InjectorComponent {
}
