/*
 * Extends BindingMarker under another name without adding any members.
 */
package unnamed;

public interface MarkerProvider extends BindingMarker {
}
