/*
 * Stateless SendEvent used through the shared INSTANCE; the int argument is ignored.
 */
package unnamed;

public final class ShutdownAction implements SendEvent {
   public static final ShutdownAction INSTANCE = new ShutdownAction(0);

   private ShutdownAction() {}

   public ShutdownAction(int marker) {}
}
