/* Stands in for an AndroidX Transition type ButtonResources' transition-state constructor holds. */
package unnamed;

public interface aap {
}
