/*
 * Context message that exposes the controller context it concerns.
 */
package unnamed;

public interface ContextHolder extends ContextMessage {
  ControllerContext getContext();
}
