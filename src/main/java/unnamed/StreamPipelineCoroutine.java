/*
 * Runs a caller's suspend block against a wrapped input, as one of four variants selected by
 * label. Label 0 wraps input in a CountingGzipInputStream, label 1 in a
 * ChunkedInflaterInputStream, and label 2 in a ZipEntryInputStream over a ZipInputStream. Each
 * reports through a ChannelProgressListener on the channel in scope, passes the stream to block,
 * then finishes through channel.u and dsr.ab. Any other label calls lock on the session's mutex,
 * runs block through dwr.w and calls mutex.a on the way out. invoke builds a fresh instance
 * through create, and invokeSuspend resumes by state, with scope and result carrying values across
 * suspensions.
 */
package unnamed;

import java.io.InputStream;
import java.util.zip.ZipInputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StreamPipelineCoroutine extends SuspendLambda implements Function2 {
   /**
    * Carries a value across a suspension: the block in the mutex variant, the opened stream in the
    * others.
    */
   Object result;
   /**
    * Resume point: 0 before the block runs, 1 while it runs, 2 after the final step; invokeSuspend
    * branches on it on every call.
    */
   int state;
   /**
    * Set by create to invoke's first argument: the channel for labels 0 to 2, a dwn for any other
    * label. State 0 of that variant replaces it with the session's mutex.
    */
   private Object scope;
   private final int label;
   final Object input;
   final Function2 block;

   public StreamPipelineCoroutine(AdvertiserSession session, Function2 block, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.input = session;
      this.block = block;
   }

   public StreamPipelineCoroutine(InputStream stream, Function2 block, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.input = stream;
      this.block = block;
   }

   public StreamPipelineCoroutine(InputStream stream, Function2 block, Continuation completion, int label, byte[] marker) {
      super(2, completion);
      this.label = label;
      this.input = stream;
      this.block = block;
   }

   public StreamPipelineCoroutine(InputStream stream, Function2 block, Continuation completion, int label, char[] marker) {
      super(2, completion);
      this.label = label;
      this.input = stream;
      this.block = block;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int label = this.label;
      if (label != 0) {
         if (label != 1) {
            if (label != 2) {
               // Only labels 0 to 2 cast value to eal; any other label expects a dwn. The instance
               // from create is the one that runs, so this one only serves as a template.
               Continuation continuation = this.create((dwn) value, (Continuation) completion);
               Unit unit = Unit.INSTANCE;
               return ((StreamPipelineCoroutine) continuation).invokeSuspend(unit);
            }
            Continuation continuation = this.create((eal) value, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            return ((StreamPipelineCoroutine) continuation).invokeSuspend(unit);
         }
         Continuation continuation = this.create((eal) value, (Continuation) completion);
         Unit unit = Unit.INSTANCE;
         return ((StreamPipelineCoroutine) continuation).invokeSuspend(unit);
      }
      Continuation continuation = this.create((eal) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      return ((StreamPipelineCoroutine) continuation).invokeSuspend(unit);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      try {
         int label = this.label;
         if (label != 0) {
            if (label != 1) {
               if (label != 2) {
                  CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                  int state = this.state;
                  if (state != 0) {
                     egg mutex;
                     resumed: {
                        Throwable failure;
                        // State 2 resumes after dwr.w suspended; o carries its outcome and is
                        // returned after mutex.a.
                        if (state != 1) {
                           mutex = (egg) this.scope;
                           try {
                              cqn.aN(o);
                              break resumed;
                           } catch (Throwable t) {
                              failure = t;
                           }
                           mutex.a(null);
                           throw failure;
                        }
                        // State 1: the block comes back out of result, which is cleared, and state
                        // is set to 2 before dwr.w so that a suspension there resumes in the
                        // branch above.
                        Object block = this.result;
                        mutex = (egg) this.scope;
                        cqn.aN(o);
                        try {
                           this.scope = mutex;
                           this.result = null;
                           this.state = 2;
                           o = dwr.w((Function2) block, this);
                        } catch (Throwable t) {
                           failure = t;
                           mutex.a(null);
                           throw failure;
                        }
                        if (o == suspended) {
                           return suspended;
                        }
                     }
                     // From the dwr.w call on, every exit except a suspension, normal or thrown,
                     // passes through mutex.a(null).
                     mutex.a(null);
                     return o;
                  }
                  cqn.aN(o);
                  dwr.q(((dwn) this.scope).ce());
                  Object input = this.input;
                  Function2 block = this.block;
                  Object mutex = this.scope = ((AdvertiserSession) input).mutex;
                  this.result = block;
                  this.state = 1;
                  // If lock returned without suspending, the coroutine resumes itself through
                  // dsr.E. Either way it returns COROUTINE_SUSPENDED here and continues in state
                  // 1.
                  if (((egg) mutex).lock(null, this) != suspended) {
                     dsr.E(this).resumeWith(Unit.INSTANCE);
                  }
                  return suspended;
               }
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               int state = this.state;
               Object stream;
               eal channel;
               opened: {
                  Throwable failure;
                  if (state != 0) {
                     if (state != 1) {
                        cqn.aN(o);
                        return Unit.INSTANCE;
                     }
                     stream = this.result;
                     channel = (eal) this.scope;
                     try {
                        cqn.aN(o);
                        break opened;
                     } catch (Throwable t) {
                        failure = t;
                     }
                  } else {
                     cqn.aN(o);
                     channel = (eal) this.scope;
                     InputStream input = (InputStream) this.input;
                     // The ZipInputStream and its wrapper are built before the try, so only
                     // failures from block or its resumption reach the channel.u call below.
                     ZipInputStream zipStream = new ZipInputStream(input);
                     ChannelProgressListener listener = new ChannelProgressListener(channel, 5);
                     ZipEntryInputStream entries = new ZipEntryInputStream(zipStream, listener);
                     try {
                        Function2 block = this.block;
                        this.scope = channel;
                        this.result = entries;
                        // state becomes 1 before block runs, so a suspension inside it resumes in
                        // the state 1 branch with the stream and channel restored from result and
                        // scope.
                        this.state = 1;
                        if (block.invoke(entries, this) != suspended) {
                           stream = entries;
                           break opened;
                        }
                        return suspended;
                     } catch (Throwable t) {
                        failure = t;
                     }
                  }
                  // On a throw, channel.u(null) runs before the throwable is rethrown; a normal
                  // finish runs it too, just below.
                  channel.u(null);
                  throw failure;
               }
               channel.u(null);
               // scope and result are cleared because no later step reads them, and state 2 makes
               // a suspension inside dsr.ab resume straight to returning Unit.
               CloseStreamAction onClose = new CloseStreamAction(stream, 15);
               this.scope = null;
               this.result = null;
               this.state = 2;
               if (dsr.ab(channel, onClose, this) == suspended) {
                  return suspended;
               }
               return Unit.INSTANCE;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.state;
            Object stream;
            eal channel;
            if (state != 0) {
               if (state != 1) {
                  cqn.aN(o);
                  return Unit.INSTANCE;
               }
               stream = this.result;
               channel = (eal) this.scope;
               try {
                  // If cqn.aN throws on resumption, channel.u(null) still runs before the rethrow.
                  cqn.aN(o);
               } catch (Throwable t) {
                  channel.u(null);
                  throw t;
               }
            } else {
               cqn.aN(o);
               channel = (eal) this.scope;
               Object input = this.input;
               ChannelProgressListener listener = new ChannelProgressListener(channel, 3);
               InputStream source = (InputStream) input;
               ChunkedInflaterInputStream inflating;
               try {
                  // Unlike the other stream variants, this stream is constructed inside the try,
                  // so a constructor failure also reaches channel.u.
                  inflating = new ChunkedInflaterInputStream(source, listener);
                  Function2 block = this.block;
                  this.scope = channel;
                  this.result = inflating;
                  this.state = 1;
                  if (block.invoke(inflating, this) == suspended) {
                     return suspended;
                  }
               } catch (Throwable t) {
                  channel.u(null);
                  throw t;
               }
               stream = inflating;
            }
            channel.u(null);
            CloseStreamAction onClose = new CloseStreamAction(stream, 13);
            this.scope = null;
            this.result = null;
            this.state = 2;
            if (dsr.ab(channel, onClose, this) == suspended) {
               return suspended;
            }
            return Unit.INSTANCE;
         }
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         int state = this.state;
         Object stream;
         eal channel;
         opened: {
            Throwable failure;
            if (state != 0) {
               if (state != 1) {
                  cqn.aN(o);
                  return Unit.INSTANCE;
               }
               stream = this.result;
               channel = (eal) this.scope;
               try {
                  cqn.aN(o);
                  break opened;
               } catch (Throwable t) {
                  failure = t;
               }
            } else {
               cqn.aN(o);
               channel = (eal) this.scope;
               Object input = this.input;
               ChannelProgressListener listener = new ChannelProgressListener(channel, 4);
               InputStream source = (InputStream) input;
               // The gzip header is read by this constructor, before the try, so a malformed
               // header fails without reaching channel.u.
               CountingGzipInputStream gzip = new CountingGzipInputStream(source, listener);
               try {
                  Function2 block = this.block;
                  this.scope = channel;
                  this.result = gzip;
                  this.state = 1;
                  if (block.invoke(gzip, this) != suspended) {
                     stream = gzip;
                     break opened;
                  }
                  return suspended;
               } catch (Throwable t) {
                  failure = t;
               }
            }
            channel.u(null);
            throw failure;
         }
         channel.u(null);
         CloseStreamAction onClose = new CloseStreamAction(stream, 14);
         this.scope = null;
         this.result = null;
         this.state = 2;
         if (dsr.ab(channel, onClose, this) == suspended) {
            return suspended;
         }
         return Unit.INSTANCE;
      } catch (Throwable undeclared) {
         // sneakyThrow throws its argument itself, so every throwable, including checked
         // IOExceptions from the streams, leaves unwrapped.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each case rebuilds an instance of the same label through that label's constructor
      // overload; the default case makes label 3 with input cast back to AdvertiserSession.
      switch(this.label) {
      case 0: {
         Object input = this.input;
         Function2 block = this.block;
         StreamPipelineCoroutine coroutine = new StreamPipelineCoroutine((InputStream)input, block, completion, 0);
         coroutine.scope = value;
         return coroutine;
      }
      case 1: {
         Object input = this.input;
         Function2 block = this.block;
         StreamPipelineCoroutine coroutine = new StreamPipelineCoroutine((InputStream)input, block, completion, 1, (byte[])null);
         coroutine.scope = value;
         return coroutine;
      }
      case 2: {
         Object input = this.input;
         Function2 block = this.block;
         StreamPipelineCoroutine coroutine = new StreamPipelineCoroutine((InputStream)input, block, completion, 2, (char[])null);
         coroutine.scope = value;
         return coroutine;
      }
      default: {
         Object input = this.input;
         Function2 block = this.block;
         StreamPipelineCoroutine coroutine = new StreamPipelineCoroutine((AdvertiserSession)input, block, completion, 3);
         coroutine.scope = value;
         return coroutine;
      }
      }
   }

   // Rethrows checked exceptions that invokeSuspend cannot declare.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates as is and no
      // RuntimeException is ever returned.
      throw (T) thrown;
   }
}
