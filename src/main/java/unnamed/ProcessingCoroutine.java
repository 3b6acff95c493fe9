/*
 * Starts one of four processing branches on a chosen dispatcher, selected by kind: two wrap an
 * input stream and run a StreamProcessingCoroutine, one runs a SendUpdateCoroutine, and the last
 * runs a ProcessArchiveCoroutine over a zip reader. The constructors only store captured values.
 * invoke calls create, which copies them into a new instance and sets input to the invoke
 * argument, then starts invokeSuspend on that copy. Each branch is a two-state machine: state 0
 * switches context with withContext and returns COROUTINE_SUSPENDED if that suspends, and state 1
 * only rethrows a failure found in the resumed result.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProcessingCoroutine extends CoroutineImpl implements SuspendPredicate2 {
   // Selects the body: 0 and 2 read an input stream, 1 sends an update, others read an archive
   private final int kind;
   /**
    * 0 before the first step; set to 1 just before withContext so that a resumption goes straight
    * to the failure check.
    */
   int state;

   /**
    * source, owner and target are typed Object because their meaning depends on kind: for kind 1
    * they hold the service, the controller and an Integer id, for the other kinds the share info,
    * the ReceiveManager and the target File.
    */
   final Object source;
   final List files;
   final Object owner;
   /**
    * Not final because create assigns it after construction: an InputStream for kinds 0 and 2, a
    * TaskScope for kind 1, a ZipInputReader otherwise.
    */
   Object input;
   final Object target;

   /**
    * The overload used for kind 1; it never sets input, which create fills in afterwards.
    */
   public ProcessingCoroutine(MoseyAidlService firstArg, List secondArg, MoseyController thirdArg, Integer fourthArg, Continuation continuation, int type) {
      super(2, continuation);
      this.kind = type;
      this.source = firstArg;
      this.files = secondArg;
      this.owner = thirdArg;
      this.target = fourthArg;
   }

   @Override
   public final Object invokeSuspend(Object previousResult) {
      switch (this.kind) {
         case 0: {
            CoroutineSingletons cc = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (this.state != 0) {
               CoroutineUtilsKt.throwOnFailure(previousResult);
            } else {
               CoroutineUtilsKt.throwOnFailure(previousResult);
               InputStream archiveStream = (InputStream) this.input;
               Logger3 logger = ReceiveManager.logger;
               // The raw stream is wrapped into an ArchiveSource so the nested step can build a
               // receive flow from it.
               ArchiveSource stream = StreamReader.wrap(archiveStream);
               AppDispatchers dispatchers = AppDispatchers.INSTANCE;
               Dispatcher ioDispatcher = AppDispatchers.getIoDispatcher();
               File file = (File) this.target;
               ShareInfoHolder task = (ShareInfoHolder) this.source;
               ReceiveManager manager = (ReceiveManager) this.owner;
               // The nested stream step gets kind 1 here and kind 0 in the other stream branch;
               // both of its branches collect the flow and then close the source.
               StreamProcessingCoroutine streamcc = new StreamProcessingCoroutine(stream, manager, task, file, this.files, null, 1, (byte[]) null);
               this.state = 1;
               // withContext runs the nested step on the IO dispatcher; if it suspends, this call
               // returns COROUTINE_SUSPENDED and is later resumed with state 1.
               if (CoroutineUtils.withContext(ioDispatcher, streamcc, this) == cc) {
                  return cc;
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            CoroutineSingletons cc = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (this.state != 0) {
               CoroutineUtilsKt.throwOnFailure(previousResult);
            } else {
               CoroutineUtilsKt.throwOnFailure(previousResult);
               Object scope = this.input;
               // When the flag is on, the scope's context goes through ensureActive before any
               // update work is set up.
               if (FeatureFlags.isCancellationCheckEnabled()) {
                  CoroutineUtils.ensureActive(((TaskScope) scope).getContext());
               }

               List filez = this.files;
               UpdateDispatcher updateContext = UpdateDispatcher.INSTANCE;
               Integer id = (Integer) this.target;
               MoseyController controller = (MoseyController) this.owner;
               // This step runs under UpdateDispatcher, unlike the other kinds, which use the IO
               // dispatcher.
               SendUpdateCoroutine u = new SendUpdateCoroutine((MoseyAidlService) this.source, filez, controller, id, null);
               this.state = 1;
               // Same suspension rule as the other branches: the marker is passed up, otherwise
               // the branch returns Unit.
               if (CoroutineUtils.withContext(updateContext, u, this) == cc) {
                  return cc;
               }
            }
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineSingletons cc = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (this.state != 0) {
               CoroutineUtilsKt.throwOnFailure(previousResult);
            } else {
               CoroutineUtilsKt.throwOnFailure(previousResult);
               InputStream archiveStream = (InputStream) this.input;
               Logger3 logger = ReceiveManager.logger;
               ArchiveSource stream = StreamReader.wrap(archiveStream);
               AppDispatchers dispatchers = AppDispatchers.INSTANCE;
               Dispatcher ioDispatcher = AppDispatchers.getIoDispatcher();
               File file = (File) this.target;
               ShareInfoHolder task = (ShareInfoHolder) this.source;
               ReceiveManager manager = (ReceiveManager) this.owner;
               // Identical to kind 0 except that the nested stream step is built with kind 0
               // through the seven-argument constructor.
               StreamProcessingCoroutine pc = new StreamProcessingCoroutine(stream, manager, task, file, this.files, null, 0);
               this.state = 1;
               if (CoroutineUtils.withContext(ioDispatcher, pc, this) == cc) {
                  return cc;
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons cc = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (this.state != 0) {
               CoroutineUtilsKt.throwOnFailure(previousResult);
            } else {
               CoroutineUtilsKt.throwOnFailure(previousResult);
               // The archive branch takes a ZipInputReader directly, so no stream wrapping is
               // needed.
               ZipInputReader unzipper = (ZipInputReader) this.input;
               AppDispatchers dispatchers = AppDispatchers.INSTANCE;
               Dispatcher ioDispatcher = AppDispatchers.getIoDispatcher();
               File targetFile = (File) this.target;
               ShareInfoHolder task = (ShareInfoHolder) this.source;
               ReceiveManager manager = (ReceiveManager) this.owner;
               // The null continuation is fine because withContext supplies one when it starts the
               // nested body.
               ProcessArchiveCoroutine archiveTask = new ProcessArchiveCoroutine(manager, unzipper, task, targetFile, this.files, null);
               this.state = 1;
               if (CoroutineUtils.withContext(ioDispatcher, archiveTask, this) == cc) {
                  return cc;
               }
            }
            return Unit.INSTANCE;
         }
      }
   }

   @Override
   public final Object invoke(Object inputObj, Object continuationObj) {
      // Each cast checks that the argument matches what the branch body expects, so a wrong type
      // fails with ClassCastException before any copy is made.
      Continuation created;
      switch (this.kind) {
         case 0:
            created = this.create((InputStream) inputObj, (Continuation) continuationObj);
            return ((ProcessingCoroutine) created).invokeSuspend(Unit.INSTANCE);
         case 1:
            created = this.create((TaskScope) inputObj, (Continuation) continuationObj);
            return ((ProcessingCoroutine) created).invokeSuspend(Unit.INSTANCE);
         case 2:
            created = this.create((InputStream) inputObj, (Continuation) continuationObj);
            return ((ProcessingCoroutine) created).invokeSuspend(Unit.INSTANCE);
      }

      // Reached for kind 3 and for any other kind outside 0 to 2.
      created = this.create((ZipInputReader) inputObj, (Continuation) continuationObj);
      return ((ProcessingCoroutine) created).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object input, Continuation continuation) {
      ProcessingCoroutine receives;
      switch (this.kind) {
         case 0: {
            File targetFile = (File) this.target;
            ShareInfoHolder task = (ShareInfoHolder) this.source;
            // A new instance per invoke gives each run its own state and input while sharing the
            // captured values; kinds 0 and 2 use different constructor overloads that store the
            // same fields.
            receives = new ProcessingCoroutine((ReceiveManager) this.owner, task, targetFile, this.files, continuation, 0);
            receives.input = input;
            return receives;
         }
         case 1: {
            Integer id = (Integer) this.target;
            // Keeps the service, list, controller and id in the same slots, so the kind 1 body's
            // casts still hold in the copy.
            receives = new ProcessingCoroutine((MoseyAidlService) this.source, this.files, (MoseyController) this.owner, id, continuation, 1);
            receives.input = input;
            return receives;
         }
         case 2: {
            File file = (File) this.target;
            ShareInfoHolder task = (ShareInfoHolder) this.source;
            receives = new ProcessingCoroutine((ReceiveManager) this.owner, task, file, this.files, continuation, 2, (byte[]) null);
            receives.input = input;
            return receives;
         }
      }

      File file = (File) this.target;
      ShareInfoHolder task = (ShareInfoHolder) this.source;
      // The copy's kind is fixed at 3, so a template of any kind above 2 produces a kind 3 copy,
      // which the default branches handle the same way.
      receives = new ProcessingCoroutine((ReceiveManager) this.owner, task, file, this.files, continuation, 3, (char[]) null);
      receives.input = input;
      return receives;
   }

   /**
    * Used by create for kind 0; the two overloads after it store the same fields and ignore their
    * marker argument, which only gives them distinct signatures.
    */
   public ProcessingCoroutine(ReceiveManager manager, ShareInfoHolder task, File file, List list, Continuation continuation, int type) {
      super(2, continuation);
      this.kind = type;
      this.owner = manager;
      this.source = task;
      this.target = file;
      this.files = list;
   }

   public ProcessingCoroutine(ReceiveManager manager, ShareInfoHolder task, File file, List list, Continuation continuation, int type, byte[] marker) {
      super(2, continuation);
      this.kind = type;
      this.owner = manager;
      this.source = task;
      this.target = file;
      this.files = list;
   }

   public ProcessingCoroutine(ReceiveManager manager, ShareInfoHolder task, File file, List list, Continuation continuation, int type, char[] marker) {
      super(2, continuation);
      this.kind = type;
      this.owner = manager;
      this.source = task;
      this.target = file;
      this.files = list;
   }
}
