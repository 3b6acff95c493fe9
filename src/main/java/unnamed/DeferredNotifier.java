/*
 * Delivers a stored payload to a listener, with the type code choosing both the listener kind and
 * how the payload is used. For codes 0 to 2 the payload is an Endpoint; for any other code it is a
 * byte array that is decoded into a ParsedMessage before it is handed on.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class DeferredNotifier implements Notifier {
   final Object payload;
   private final int type;

   public DeferredNotifier(Object payload, int type) {
      this.type = type;
      this.payload = payload;
   }

   @Override
   public final void notifyListener(Object listener) {
      switch(this.type) {
      case 0:
         ((SharingProvider)listener).onEndpointChanged((Endpoint)this.payload);
         break;
      case 1:
         ((OwnerHandshake)listener).sendMessage((Endpoint)this.payload);
         break;
      case 2:
         TransferListener transferListener = (TransferListener)listener;
         // Each delivery builds fresh metadata from a new tracker instead of reusing one.
         TransferMetadata metadata = new TransferProgressTracker(1007).buildMetadata();
         transferListener.onMetadata((Endpoint)this.payload, metadata);
         break;
      default:
         ResultListener resultListener = (ResultListener)listener;
         ParsedMessage message;
         // The payload holds serialized message bytes; unparsable data is dropped.
         try {
            if (false) {
               throw (MessageParseException)null;
            }
            Object bytes = this.payload;
            ParseRegistry registry = ParseRegistry.EMPTY;
            ParsedMessage defaultInstance = ParsedMessage.DEFAULT_INSTANCE;
            // The payload must be a byte array here, or the cast throws ClassCastException, which
            // the catch below does not handle.
            int length = ((byte[])bytes).length;
            // Parses the whole array, from offset 0 to its length, against the empty registry.
            LiteMessage parsed = LiteMessage.parsePartial(defaultInstance, (byte[])bytes, 0, length, registry);
            LiteMessage.checkInitialized(parsed);
            message = (ParsedMessage)parsed;
         } catch (MessageParseException e) {
            return;
         }
         resultListener.onResult(message);
      }

   }

   @Override
   public final void release() {
   }
}
