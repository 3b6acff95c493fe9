/*
 * Suspendable block that reads an incoming stream according to mode, pushes it through an
 * extraction flow and logs how many bytes were read. The flow is built in layers. Extraction feeds
 * a ProcessingCoroutine that fills a shared attachment list, and a cleanup step receives that same
 * list. A failure handler, a summing step and a progress step bounded by deadline and size sit on
 * top. Collecting the outermost layer is the only suspension point. On resume, state 1 skips all
 * setup and goes straight to logging the collected count.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FileReceiveCoroutine extends CoroutineImpl implements SuspendPredicate2 {
   int state;
   final int mode;
   final ResponseStream source;
   final ReceiveManager manager;
   final ShareTargetInfo session;
   final File file;
   final TransferId transferId;
   final UploadJob request;
   final ResponseListener responder;
   final long size;
   final long deadline;

   public FileReceiveCoroutine(int mode, ResponseStream source, ReceiveManager manager, ShareTargetInfo session, File file, TransferId transferId, UploadJob request, ResponseListener responder, long size, long deadline, Continuation completion) {
      super(2, completion);
      this.mode = mode;
      this.source = source;
      this.manager = manager;
      this.session = session;
      this.file = file;
      this.transferId = transferId;
      this.request = request;
      this.responder = responder;
      this.size = size;
      this.deadline = deadline;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object bytesResult;
      if (this.state != 0) {
         CoroutineUtilsKt.throwOnFailure(result);
         bytesResult = result;
      } else {
         CoroutineUtilsKt.throwOnFailure(result);
         // This list is shared: the processing step adds to it during extraction, and the cleanup
         // step further down gets the same instance, so cleanup sees whatever processing
         // collected.
         ArrayList fileAttachments = new ArrayList<>();
         ExtractionFlow archiveStrategy;
         // Modes 1 to 3 build the same shape. They differ only in the int handed to
         // ProcessingCoroutine and ArchiveExtractionCoroutine and in the typed null argument. The
         // stream is opened only inside these branches, so any other mode throws before a stream
         // is opened.
         switch (this.mode) {
         case 0:
            throw (RuntimeException)null;
         case 1: {
            InputStream stream = this.source.openStream();
            ProcessingCoroutine processing = new ProcessingCoroutine(this.manager,
                      this.session,
                      this.file,
                      fileAttachments,
                      null,
                      0);
            archiveStrategy = new ExtractionFlow(new ArchiveExtractionCoroutine(stream, (SuspendPredicate2)processing, (Continuation)null, 1, (byte[])null));
            break;
         }
         case 2: {
            InputStream stream = this.source.openStream();
            ProcessingCoroutine processing = new ProcessingCoroutine(this.manager,
                      this.session,
                      this.file,
                      (List)fileAttachments,
                      (Continuation)null,
                      2,
                      (byte[])null);
            archiveStrategy = new ExtractionFlow(new ArchiveExtractionCoroutine(stream, processing, null, 0));
            break;
         }
         case 3: {
            InputStream stream = this.source.openStream();
            ProcessingCoroutine processing = new ProcessingCoroutine(this.manager,
                      this.session,
                      this.file,
                      (List)fileAttachments,
                      (Continuation)null,
                      3,
                      (char[])null);
            archiveStrategy = new ExtractionFlow(new ArchiveExtractionCoroutine(stream, (SuspendPredicate2)processing, (Continuation)null, 2, (char[])null));
            break;
         }
         default:
            throw new UnexpectedTypeException();
         }

         // Each FlowCombiner wraps the one before it, so the order here sets the layering: cleanup
         // wraps extraction, then failure handling, summing and progress monitoring wrap in turn.
         FlowCombiner archiveFlow = new FlowCombiner(archiveStrategy, new TransferCleanupCoroutine(this.transferId, this.request, fileAttachments, this.manager, this.responder, this.source, this.size, (Continuation)null), 2);
         FlowCombiner errorHandled = new FlowCombiner(archiveFlow, new ArchiveFailureHandler((Continuation)null), 4);
         FlowCombiner counted = new FlowCombiner(errorHandled, new SumCoroutine((Continuation)null), 6);
         FlowCombiner monitored = new FlowCombiner(counted, new ProgressCoroutine(this.deadline, this.manager, this.size, (Continuation)null), 5);
         // state is set to 1 before collecting, so a suspended collect resumes in the first
         // branch, where the delivered result is used as the byte count.
         this.state = 1;
         bytesResult = FileUtils.collect(monitored, this);
         if (bytesResult == suspended) {
            return suspended;
         }
      }

      // The collected value must be a Number. For example, a result of 2048 logs "Read 2048 bytes
      // from the stream."
      long bytesRead = ((Number)bytesResult).longValue();
      ((LogApi)ReceiveManager.logger.info().withCode(381)).logLong("Read %d bytes from the stream.", bytesRead);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create copies every captured field onto a new instance bound to the given completion, so
      // repeated invocations never share state.
      return ((FileReceiveCoroutine)this.create((ContentWrapper)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new FileReceiveCoroutine(this.mode, this.source, this.manager, this.session, this.file, this.transferId, this.request, this.responder, this.size, this.deadline, completion));
   }
}
