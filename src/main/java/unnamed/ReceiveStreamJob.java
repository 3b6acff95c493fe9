/*
 * Runs the receive flow over one EntryInputStream, appends every emitted item to the shared chunks
 * list, and closes the stream whether collection completes, fails or suspends and later resumes.
 * The two variants differ only in the numbers given to AddressCheckCoroutine and the two
 * FallbackFlow wrappers. The stream is closed in one of two places. If toList finishes without
 * suspending, it is closed within the first invokeSuspend call. Otherwise the resumed call closes
 * it through pendingStream.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class ReceiveStreamJob extends SuspendLambda implements Function2
{
    // The source being read, kept across the suspension so it can be closed on resume.
    Object pendingStream;
    /**
     * 0 means the first run. Any other value means collection suspended and this call is its
     * resumption.
     */
    int label;
    // Selects which of the two merged lambda bodies runs.
    private final int variant;

    final EntryInputStream source;
    final ReceiveProvider receiver;
    final ShareTargetInfo session;
    final File file;
    final long size;
    final List chunks;
    final ObjectRef collector;

    public ReceiveStreamJob(EntryInputStream source, ReceiveProvider receiver, ShareTargetInfo session, File file, long size, List chunks,
                     ObjectRef collector, Continuation completion, int variant)
    {
        super(2, completion);
        this.variant = variant;
        this.source = source;
        this.receiver = receiver;
        this.session = session;
        this.file = file;
        this.size = size;
        this.chunks = chunks;
        this.collector = collector;
    }

    public ReceiveStreamJob(EntryInputStream source, ReceiveProvider receiver, ShareTargetInfo session, File file, long size, List chunks,
                     ObjectRef collector, Continuation completion, int variant, byte[] marker)
    {
        this(source, receiver, session, file, size, chunks, collector, completion, variant);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        if (variant != 0)
        {
            return ((ReceiveStreamJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        return ((ReceiveStreamJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0)
        {
            CoroutineUtils.throwOnFailure(result);
            EntryInputStream instream = source;
            Object collected;
            try
            {
                Flow varFlow = receiver.createReceiveFlow(instream, session, file, size);
                FallbackFlow wrappedFlow;
                // A nonzero variant uses check 0 with wrappers 3 and 4. Variant 0 uses check 2
                // with wrappers 5 and 6.
                if (variant != 0)
                {
                    AddressCheckCoroutine check = new AddressCheckCoroutine(collector, null, 0);
                    MergedFlow mergedFlow = new MergedFlow(varFlow, check, 4);
                    FallbackFlow fallbackFlow = new FallbackFlow(mergedFlow, 3);
                    wrappedFlow = new FallbackFlow(fallbackFlow, 4);
                }
                else
                {
                    AddressCheckCoroutine check = new AddressCheckCoroutine(collector, null, 2, (byte[]) null);
                    MergedFlow mergedFlow = new MergedFlow(varFlow, check, 4);
                    FallbackFlow fallbackFlow = new FallbackFlow(mergedFlow, 5);
                    wrappedFlow = new FallbackFlow(fallbackFlow, 6);
                }
                // Stored before toList runs. If toList suspends, this call returns and the local
                // is lost, so the resumed call closes pendingStream instead.
                pendingStream = instream;
                label = 1;
                collected = IoUtils.toList(wrappedFlow, chunks, this);
            }
            catch (Throwable error)
            {
                // Any failure while building or collecting the flow is rethrown only after
                // closeFinally has closed the stream with that error attached.
                try
                {
                    throw error;
                }
                finally
                {
                    IoUtils.closeFinally((Closeable) instream, error);
                }
            }
            // The stream stays open while suspended. It is closed when collection resumes.
            if (collected == object)
            {
                return object;
            }
            // Collection finished without suspending, so the stream is closed here with no pending
            // error.
            IoUtils.closeFinally((Closeable) instream, null);
            return Unit.INSTANCE;
        }
        // Resumed after collecting: close the saved source.
        Object instream = pendingStream;
        // A failed result on resume is rethrown after the saved stream is closed, so the failure
        // path also closes it.
        try
        {
            CoroutineUtils.throwOnFailure(result);
        }
        catch (Throwable error)
        {
            try
            {
                throw error;
            }
            finally
            {
                IoUtils.closeFinally((Closeable) instream, error);
            }
        }
        IoUtils.closeFinally((Closeable) instream, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        if (variant != 0)
        {
            // Any nonzero variant is stored as 1 in the copy. The null marker argument is ignored.
            return new ReceiveStreamJob(source, receiver,
                                        session, file, size, chunks,
                                        collector, completion, 1, null);
        }
        return new ReceiveStreamJob(source, receiver,
                                    session, file, size, chunks,
                                    collector, completion, 0);
    }

}
