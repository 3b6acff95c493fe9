/*
 * Finishes an incoming upload once its flow completes, taking the completion cause from invoke. A
 * CancellationException cancels the upload job and deletes the files already written. Any other
 * Exception answers with status 500, closes the response stream, cancels the job, deletes the
 * files and updates the transfer status. A null cause answers 200. Every path through the body,
 * suspended or not, then releases the transfer's key through the notifier. Each stage that can
 * suspend first advances state, so resumptions continue at the next stage.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class TransferCleanupCoroutine extends CoroutineImpl implements SuspendPredicate {
   /**
    * 0 handles the cause, 1 resumes after the status update, 2 resumes after the release and just
    * returns Unit.
    */
   int state;

   final List fileUris;
   final ReceiveManager manager;
   final UploadJob session;
   final long timeoutMs;
   final ResponseListener responder;
   final ResponseStream output;
   final TransferId transfer;

   /**
    * The cause passed to invoke; null when the flow completed normally.
    */
   Object result;

   public TransferCleanupCoroutine(TransferId transferId, UploadJob sesh, List fileUris, ReceiveManager samsManager, ResponseListener responseObserver, ResponseStream outputStream, long timeNs, Continuation cc) {
      super(3, cc);
      this.transfer = transferId;
      this.session = sesh;
      this.fileUris = fileUris;
      this.manager = samsManager;
      this.responder = responseObserver;
      this.output = outputStream;
      this.timeoutMs = timeNs;
   }

   @Override
   public final Object invokeSuspend(Object previousResult) {
      try {
         CoroutineSingletons possibleYield = CoroutineSingletons.COROUTINE_SUSPENDED;
         switch (this.state) {
            case 0: {
               CoroutineUtilsKt.throwOnFailure(previousResult);
               Object result = this.result;
               // Checked before Exception because CancellationException is itself an Exception; a
               // cancellation gets neither a 500 response nor a status update.
               if (result instanceof CancellationException) {
                  Logger2 logger = ReceiveManager.logger;
                  ((LogApi) ((LogApi) logger.atInfo()).withCause((Throwable) result).atSite(377))
                     .log("Upload for %s explicitly cancelled.", transfer);
                  ((UploadJobImpl) session).job.cancel();

                  // Remove files that were already written
                  for (Uri uri : (List<Uri>) fileUris) {
                     ((LogApi) logger.atDebug().atSite(378)).log("Deleting file: %s", uri);
                     // Files are deleted one by one in list order through the manager's context.
                     ContentResolverCompat.deleteUri(this.manager.context, uri);
                  }
               } else if (result instanceof Exception) {
                  Logger2 logger = ReceiveManager.logger;
                  ((LogApi) ((LogApi) logger.atError()).withCause((Throwable) result).atSite(375))
                     .log("Failed receiving files");
                  responder.onStatus(500);
                  // The finally cancels the job even if closing the stream throws; a throw there
                  // skips the deletions and the status update.
                  try {
                     output.close();
                  } finally {
                     ((UploadJobImpl) session).job.cancel();
                  }

                  // Remove files that were already written
                  for (Uri uri : (List<Uri>) fileUris) {
                     ((LogApi) logger.atDebug().atSite(376)).log("Deleting file: %s", uri);
                     ContentResolverCompat.deleteUri(this.manager.context, uri);
                  }
                  ReceiveManager manager = this.manager;
                  long timeout = this.timeoutMs;
                  this.state = 1;
                  // Suspending here resumes at case 1, which falls through to the release step.
                  if (ReceiveManager.updateTransferStatus(manager, timeout, 1007, this) == possibleYield) {
                     return possibleYield;
                  }
               } else if (result == null) {
                  ((LogApi) ReceiveManager.logger.atDebug().atSite(374)).log("Transfer %s completed successfully.", transfer);
                  responder.onStatus(200);
               }
               break;
            }
            case 1:
               CoroutineUtilsKt.throwOnFailure(previousResult);
               break;
            default:
               CoroutineUtilsKt.throwOnFailure(previousResult);
               return Unit.INSTANCE;
         }
         // Reached from state 0 and after the status update, so the transfer key is released
         // whatever the outcome.
         ReceiveManager manager = this.manager;
         String transferKey = transfer.getKey();
         // Set before the call so that a resumption returns Unit instead of releasing a second
         // time.
         this.state = 2;
         if (manager.notifier.releaseTransfer(transferKey, this) == possibleYield) {
            return possibleYield;
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   @Override
   public final Object invoke(Object o, Object o2, Object o3) {
      FlowCollector resultFlow = (FlowCollector) o;
      Throwable thrown = (Throwable) o2;
      Continuation continuation = (Continuation) o3;
      TransferCleanupCoroutine cc = new TransferCleanupCoroutine(this.transfer, this.session, this.fileUris, this.manager, this.responder, this.output, this.timeoutMs, continuation);
      // Only the cause is taken from the arguments; the collector argument is only cast.
      cc.result = thrown;
      return cc.invokeSuspend(Unit.INSTANCE);
   }

   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
