/*
 * Builds a receive flow from an archive source and collects it into the given list, closing the
 * source once collection ends, whether it succeeds or fails. The body spreads that close-after-use
 * pattern over two states. State 0 creates and collects the flow and stores the source in resource
 * so that a later resumption can still close it; state 1 runs on resumption and only checks the
 * result for failure. Failures reach closeFinally with the throwable as cause before they
 * propagate, and sneakyRethrow lets checked throwables leave invokeSuspend without a throws
 * clause.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class StreamProcessingCoroutine extends CoroutineImpl implements SuspendPredicate2 {
   /**
    * Selects a branch in invokeSuspend, invoke and create, but both branches do the same work;
    * create copies any non-zero kind as 1.
    */
   private final int kind;

   final ArchiveSource stream;
   final ReceiveManager manager;
   final ShareInfoHolder store;
   final File file;
   final List entries;

   /**
    * Holds the source across a suspension, because locals are lost when invokeSuspend returns
    * COROUTINE_SUSPENDED; state 1 reads it back in order to close it.
    */
   Object resource;

   /**
    * 0 before collection starts, 1 while it is suspended or after it resumes.
    */
   int state;

   public StreamProcessingCoroutine(ArchiveSource stream, ReceiveManager manager, ShareInfoHolder shareInfo, File targetFile, List showUris, Continuation cc, int kind) {
      super(2, cc);
      this.kind = kind;
      this.stream = stream;
      this.manager = manager;
      this.store = shareInfo;
      this.file = targetFile;
      this.entries = showUris;
   }

   @Override
   public final Object invokeSuspend(Object possibleYield) {
      try {
         // Collects the receive flow and closes the stream afterwards, passing on any failure
         if (kind != 0) {
            CoroutineSingletons counterInt = CoroutineSingletons.COROUTINE_SUSPENDED;
            Object resource;
            // Leaving this block normally means success, and the source is closed with a null
            // cause. Breaking out of failed instead carries the throwable to the close-and-rethrow
            // block.
            done: {
               Throwable lambdaThrows;
               failed: {
                  if (this.state == 0) {
                     CoroutineUtilsKt.throwOnFailure(possibleYield);
                     ArchiveSource stream = this.stream;
                     ReceiveManager manager = this.manager;
                     ShareInfoHolder task = this.store;
                     File outFile = this.file;
                     List entries = this.entries;
                     Object collectResult;
                     try {
                        ExtractionFlow unzippedList = manager.createReceiveFlow(stream, task, outFile);
                        // Stored before the state change and the collect call, so a resumed call
                        // can find the source to close.
                        this.resource = stream;
                        this.state = 1;
                        collectResult = FileUtils.collectInto(unzippedList, entries, this);
                     } catch (Throwable xe) {
                        lambdaThrows = xe;
                        resource = stream;
                        break failed;
                     }
                     // Collection finished without suspending, so the source is closed now;
                     // otherwise COROUTINE_SUSPENDED is returned and the source stays open until
                     // resumption.
                     if (collectResult != counterInt) {
                        resource = stream;
                        break done;
                     }
                     return counterInt;
                  }
                  resource = this.resource;
                  try {
                     // A failure delivered with the resumption lands in the catch below and is
                     // closed and rethrown like a direct failure.
                     CoroutineUtilsKt.throwOnFailure(possibleYield);
                     break done;
                  } catch (Throwable xe) {
                     lambdaThrows = xe;
                  }
               }
               // Throwing inside try runs the finally first, so the source is closed with the
               // cause attached before the throwable leaves the method.
               try {
                  throw lambdaThrows;
               } finally {
                  FileUtils.closeFinally((Closeable) resource, lambdaThrows);
               }
            }
            FileUtils.closeFinally((Closeable) resource, null);
            return Unit.INSTANCE;
         }
         // Kind 0 path, step for step the same as the branch above.
         CoroutineSingletons counterInt = CoroutineSingletons.COROUTINE_SUSPENDED;
         Object resource;
         done: {
            Throwable lambdaThrows;
            failed: {
               if (this.state == 0) {
                  CoroutineUtilsKt.throwOnFailure(possibleYield);
                  ArchiveSource stream = this.stream;
                  ReceiveManager manager = this.manager;
                  ShareInfoHolder task = this.store;
                  File outFile = this.file;
                  List entries = this.entries;
                  Object collectResult;
                  try {
                     ExtractionFlow unzippedList = manager.createReceiveFlow(stream, task, outFile);
                     this.resource = stream;
                     this.state = 1;
                     collectResult = FileUtils.collectInto(unzippedList, entries, this);
                  } catch (Throwable xe) {
                     lambdaThrows = xe;
                     resource = stream;
                     break failed;
                  }
                  if (collectResult != counterInt) {
                     resource = stream;
                     break done;
                  }
                  return counterInt;
               }
               resource = this.resource;
               try {
                  CoroutineUtilsKt.throwOnFailure(possibleYield);
                  break done;
               } catch (Throwable xe) {
                  lambdaThrows = xe;
               }
            }
            try {
               throw lambdaThrows;
            } finally {
               FileUtils.closeFinally((Closeable) resource, lambdaThrows);
            }
         }
         FileUtils.closeFinally((Closeable) resource, null);
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Rethrows the throwable unchanged; the RuntimeException return type only lets the call
         // be written as a throw statement.
         throw sneakyRethrow(thrown);
      }
   }

   @Override
   public final Object invoke(Object input, Object cc) {
      // Both branches run a fresh copy from state 0; the TaskScope cast only checks the argument's
      // type, since create ignores it.
      if (kind != 0) {
         Continuation pc = this.create((TaskScope) input, (Continuation) cc);
         Unit unit = Unit.INSTANCE;
         return (((StreamProcessingCoroutine) pc).invokeSuspend(unit));
      }
      Continuation pc = this.create((TaskScope) input, (Continuation) cc);
      Unit unit = Unit.INSTANCE;
      return ((StreamProcessingCoroutine) pc).invokeSuspend(unit);
   }

   @Override
   public final Continuation create(Object output, Continuation strTask) {
      if (kind != 0) {
         StreamProcessingCoroutine streamTask = new StreamProcessingCoroutine(this.stream, this.manager, this.store, this.file, this.entries, strTask, 1, (byte[]) null);
         return streamTask;
      }
      StreamProcessingCoroutine streamTask = new StreamProcessingCoroutine(this.stream, this.manager, this.store, this.file, this.entries, strTask, 0);
      return streamTask;
   }

   /**
    * The byte[] marker is ignored; it only gives this overload a distinct signature from the
    * seven-argument constructor.
    */
   public StreamProcessingCoroutine(ArchiveSource stream, ReceiveManager manager, ShareInfoHolder shareInfo, File targetFile, List showUris, Continuation cc, int kind, byte[] marker) {
      super(2, cc);
      this.kind = kind;
      this.stream = stream;
      this.manager = manager;
      this.store = shareInfo;
      this.file = targetFile;
      this.entries = showUris;
   }

   /**
    * The cast to a type variable is erased, so any Throwable, checked or not, is thrown as it is.
    */
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
