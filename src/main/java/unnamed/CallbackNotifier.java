/*
 * Calls one fixed method on a listener chosen by the type code: 0 starts a SharingProvider, 1
 * stops it, and any other value dispatches a Dispatchable; release does nothing.
 */
package unnamed;

public final class CallbackNotifier implements Notifier {
   private final int type;

   public CallbackNotifier(int type) {
      this.type = type;
   }

   @Override
   public final void notifyListener(Object listener) {
      switch(this.type) {
      case 0:
         ((SharingProvider)listener).onStart();
         break;
      case 1:
         ((SharingProvider)listener).onStop();
         break;
      default:
         ((Dispatchable)listener).dispatch();
      }

   }

   @Override
   public final void release() {
   }
}
