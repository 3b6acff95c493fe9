/*
 * Runs on the receiver's dispatcher when ReceiveStreamReader is in variant 2. Its single step
 * builds the receive flow for the stream and suspends until every emitted item has been appended
 * to chunks. The chunks list and the collector ref come from the creating ReceiveJob, which also
 * hands the same list to UploadCompletionHandler. Items collected here are therefore visible to
 * that stage.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body for a ZipEntryInputStream. It builds the same chain as ReceiveStreamJob, with its own
 * variant numbers, and collects into the shared chunks list. It does not close the stream.
 */
final class ReceiveFileJob extends SuspendLambda implements Function2
{
    int label;
    final ReceiveProvider receiver;
    final ZipEntryInputStream stream;
    final ShareTargetInfo session;
    final File file;
    /**
     * Passed unchanged to createReceiveFlow. It may already be the doubled size that ReceiveJob
     * computes.
     */
    final long size;
    final List chunks;
    final ObjectRef collector;

    public ReceiveFileJob(ReceiveProvider receiver, ZipEntryInputStream stream,
                   ShareTargetInfo session, File file, long size,
                   List chunks, ObjectRef collector, Continuation completion)
    {
        super(2, completion);
        this.receiver = receiver;
        this.stream = stream;
        this.session = session;
        this.file = file;
        this.size = size;
        this.chunks = chunks;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object object, Object completion)
    {
        return ((ReceiveFileJob) create((CoroutineScope) object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label != 0)
        {
            CoroutineUtils.throwOnFailure(result);
        }
        else
        {
            CoroutineUtils.throwOnFailure(result);
            // Each stage wraps the one built before it. toList is the collector for the outermost
            // FallbackFlow.
            Flow varFlow = receiver.createReceiveFlow(stream, session, file, size);
            AddressCheckCoroutine check = new AddressCheckCoroutine(collector, null, 3, (char[]) null);
            MergedFlow mergedFlow = new MergedFlow(varFlow, check, 4);
            FallbackFlow fallbackFlow = new FallbackFlow(mergedFlow, 7);
            FallbackFlow wrappedFlow = new FallbackFlow(fallbackFlow, 8);
            // Set before toList so that a suspended collection resumes into the failure check
            // only, without rebuilding the flow.
            label = 1;
            // Collects into the caller's chunks list instead of a new one. Other holders of that
            // list see the items.
            if (IoUtils.toList(wrappedFlow, this.chunks, this) == object)
            {
                return object;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation completion)
    {
        return new ReceiveFileJob(receiver, stream, session,
                                  file, size, chunks, collector, completion);
    }
}
