/*
 * Collects values from three kinds of flow, chosen by the kind given at construction, and casts
 * the shared delegate to match. Kind 0 forwards transfer updates to a ReceiveManager's status
 * callback. Kind 1 stores a new country code and pushes it, with an optional config payload, to a
 * bound service over AIDL, recording the outcome in an event logger. Any other kind stops or
 * starts receiving on a ReceiveManager, depending on an enabled flag and an error status. Only the
 * last branch can suspend, and it passes COROUTINE_SUSPENDED up to the caller unchanged.
 */
package unnamed;

import android.os.RemoteException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BrcWrapper implements FlowCollector {
   /**
    * Selects the branch in emit and so also fixes what delegate must be, since each branch casts
    * it: a ReceiveManager for kind 0 and the default, a MoseyController for kind 1.
    */
   private final int kind;
   final Object delegate;

   public BrcWrapper(Object wrapping, int type) {
      this.kind = type;
      this.delegate = wrapping;
   }

   @Override
   public final Object emit(Object o, Continuation uploadFuture) {
      switch (this.kind) {
         case 0: {
            TransferUpdateEvent2 update = (TransferUpdateEvent2) o;
            SuspendPredicate2 statusCallback = ((ReceiveManager) delegate).statusCallback;
            // With no callback registered the update is dropped and emit still returns Unit.
            if (statusCallback != null) {
               statusCallback.invoke(update.shareTarget, update.transferMetadata);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            String cc = (String) o;
            ((LogApi) MoseyController.LOG.atInfo().atSite(240)).log("===== Country code update: %s", cc);
            if (FeatureFlags.isCountryCodeStorageEnabled()) {
               ((CountryCodeStore) ((MoseyController) delegate).countryCodeStoreProvider.get()).setCountryCode(cc);
            }

            // Stays null when the config flag is off, so the service then receives the country
            // code without a payload.
            byte[] payload = null;
            try {
               if (FeatureFlags.isCountryConfigEnabled()) {
                  CountryConfig config = (CountryConfig) ConfigFlags.COUNTRY_CONFIG.getValue();
                  payload = CountryConfigConverter.convert(config).toBytes();
               }
               MoseyAidlService mc = WifiHelper.getMoseyController();
               MoseyController deviceRegs = (MoseyController) delegate;
               // A missing binder is recorded as a failure rather than thrown; a RemoteException
               // from the call itself is caught below and recorded under its own status.
               if (mc != null) {
                  mc.sendPayload(cc, payload);
                  deviceRegs.eventLogger.record(ServiceCommand.UPDATE, BinderStatus.SUCCESS);
               } else {
                  deviceRegs.eventLogger.record(ServiceCommand.UPDATE, BinderStatus.FAILURE_NULL_BINDER);
               }
            } catch (RemoteException remoteException) {
               ((LogApi) ((LogApi) MoseyController.LOG.atWarning()).withCause(remoteException).atSite(241))
                  .log("Failed to update country code.");
               ((MoseyController) delegate).eventLogger.record(ServiceCommand.UPDATE, BinderStatus.REMOTE_EXCEPTION);
            }

            return Unit.INSTANCE;
         }
         default: {
            NamedValue entity = (NamedValue) o;
            boolean isEnabled = (Boolean) entity.first;
            ErrorStatus errorStatus = (ErrorStatus) entity.second;
            ReceiveManager transferMngr = (ReceiveManager) delegate;
            // Stops when disabled, or when the error code is not a valid mode; a null status
            // passes a null code to isValidMode.
            if (!isEnabled
               || !ReceiveManager.isValidMode(errorStatus != null ? errorStatus.errorCode : null)) {
               Object stopResult = transferMngr.stopAsync(uploadFuture);
               // COROUTINE_SUSPENDED must go up unchanged so the caller suspends; any other result
               // means stopping finished and emit returns Unit.
               if (stopResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return stopResult;
               }
               return Unit.INSTANCE;
            } else {
               MoseyController notifier = transferMngr.notifier;
               ChannelInfo2 channelInfo = (ChannelInfo2) transferMngr.server.channelInfo.get();
               // Queues a request built from the server's current channel info before advertising
               // starts, so the request is submitted even if advertising then suspends.
               ClientRequest request = new ClientRequest(channelInfo);
               notifier.requestQueue.submit(request);
               Object advertiseResult = transferMngr.startNsdAdvertising2(uploadFuture);
               // Same rule as the stop path: a suspended advertise is passed up, otherwise Unit is
               // returned.
               if (advertiseResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return advertiseResult;
               }

               return Unit.INSTANCE;
            }
         }
      }
   }
}
