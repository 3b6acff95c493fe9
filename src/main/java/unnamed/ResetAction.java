/*
 * Stateless SendEvent used through the shared INSTANCE; the int argument is ignored.
 */
package unnamed;

public final class ResetAction implements SendEvent {
   public static final ResetAction INSTANCE = new ResetAction(0);

   private ResetAction() {}

   public ResetAction(int marker) {}
}
