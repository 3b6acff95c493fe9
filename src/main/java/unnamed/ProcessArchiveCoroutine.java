/*
 * Builds a receive flow from a zip reader, share info and output file, then collects it into the
 * given list. The body is a two-state machine: state 0 starts collection and returns
 * COROUTINE_SUSPENDED if collection suspends, and on resumption any other state only rethrows a
 * failure carried in the result. invoke runs a fresh copy made by create, so the instance built by
 * a caller acts as a template whose fields are reused.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ProcessArchiveCoroutine extends CoroutineImpl implements SuspendPredicate2 {
   /**
    * 0 until collection starts; any non-zero value sends invokeSuspend to the resumption branch.
    */
   int state;

   final ReceiveManager manager;
   final ZipInputReader input;
   final ShareInfoHolder store;
   final File file;
   final List entries;

   public ProcessArchiveCoroutine(ReceiveManager manager, ZipInputReader input, ShareInfoHolder task, File file, List entries, Continuation cc) {
      super(2, cc);
      this.manager = manager;
      this.input = input;
      this.store = task;
      this.file = file;
      this.entries = entries;
   }

   @Override
   public final Object invokeSuspend(Object extractFlow) {
      CoroutineSingletons receiveFlow = CoroutineSingletons.COROUTINE_SUSPENDED;

      ExtractionFlow flow;
      switch (this.state) {
         case 0:
            CoroutineUtilsKt.throwOnFailure(extractFlow);
            ReceiveManager manager = this.manager;
            ZipInputReader zipReader = this.input;
            ShareInfoHolder task = this.store;
            File outputUri = this.file;
            List list = this.entries;
            flow = manager.createReceiveFlow(zipReader, task, outputUri);
            // Set before the call so that resuming after a suspension takes the default branch
            // instead of collecting again.
            this.state = 1;
            if (FileUtils.collectInto(flow, list, this) == receiveFlow) {
               return receiveFlow;
            }
            break;
         default:
            // Resumption path: the collection result is not used beyond throwing a failure carried
            // in it.
            CoroutineUtilsKt.throwOnFailure(extractFlow);
            break;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object output, Object cc) {
      // The TaskScope cast only checks the argument's type; create ignores the scope and copies
      // the captured fields.
      Continuation archiveTask = this.create((TaskScope) output, (Continuation) cc);
      Unit unit = Unit.INSTANCE;
      return (((ProcessArchiveCoroutine) archiveTask).invokeSuspend(unit));
   }

   @Override
   public final Continuation create(Object output, Continuation cc) {
      Continuation archiveTask = new ProcessArchiveCoroutine(this.manager, this.input, this.store, this.file, this.entries, cc);
      return archiveTask;
   }
}
