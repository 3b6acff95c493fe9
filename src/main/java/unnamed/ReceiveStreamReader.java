/*
 * Acts as the per-stream step of the ReceiveJob pipeline. invoke builds a copy through create with
 * the given stream stored in input, then runs that copy's invokeSuspend. That call suspends in
 * withContext until the job running on receiver.dispatcher finishes. The session, file, size,
 * chunks list and collector ref are passed unchanged to the job it starts, so the job appends to
 * the same list the caller holds. invoke, invokeSuspend and create each branch on variant the same
 * way: 0, then 1, then any other value.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that takes the stream held in input and hands it to a receive job on the
 * receiver's dispatcher. Variants 0 and 1 take an InputStream and run ReceiveStreamJob with the
 * same variant. Variant 2 takes a ZipEntryInputStream and runs ReceiveFileJob.
 */
final class ReceiveStreamReader extends SuspendLambda implements Function2
{
    /**
     * 0 before withContext is called and 1 after. On resume only the failure check runs.
     */
    int label;
    /**
     * Set by create before invokeSuspend runs. Its type must match the variant: ZipEntryInputStream for
     * 2, InputStream otherwise.
     */
    Object input;
    // Selects which of the three merged lambda bodies runs.
    private final int variant;

    final ReceiveProvider receiver;
    final ShareTargetInfo session;
    final File file;
    final long size;
    final List chunks;
    final ObjectRef collector;

    public ReceiveStreamReader(ReceiveProvider receiver, ShareTargetInfo session, File file,
                        long size, List chunks, ObjectRef collector, Continuation completion,
                        int variant)
    {
        super(2, completion);
        this.variant = variant;
        this.receiver = receiver;
        this.session = session;
        this.file = file;
        this.size = size;
        this.chunks = chunks;
        this.collector = collector;
    }

    public ReceiveStreamReader(ReceiveProvider receiver, ShareTargetInfo session, File file,
                        long size, List chunks, ObjectRef collector, Continuation completion,
                        int variant, byte[] marker)
    {
        this(receiver, session, file, size, chunks, collector, completion, variant);
    }

    public ReceiveStreamReader(ReceiveProvider receiver, ShareTargetInfo session, File file,
                        long size, List chunks, ObjectRef collector, Continuation completion,
                        int variant, char[] marker)
    {
        this(receiver, session, file, size, chunks, collector, completion, variant);
    }

    @Override
    public final Object invoke(Object object, Object completion)
    {
        // The cast of object must match the variant. A stream of the wrong type throws
        // ClassCastException here, before create runs.
        int variant = this.variant;
        if (variant != 0)
        {
            // Any variant other than 0 or 1 is treated as the ZipEntryInputStream case.
            if (variant != 1)
            {
                return ((ReceiveStreamReader) create((ZipEntryInputStream) object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            return ((ReceiveStreamReader) create((InputStream) object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        return ((ReceiveStreamReader) create((InputStream) object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        int variant = this.variant;
        if (variant != 0)
        {
            if (variant != 1)
            {
                Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0)
                {
                    CoroutineUtils.throwOnFailure(result);
                }
                else
                {
                    CoroutineUtils.throwOnFailure(result);
                    // Unlike variants 0 and 1, the stream is not wrapped with
                    // StreamUtils.toSource. It goes straight to ReceiveFileJob.
                    ZipEntryInputStream varInput = (ZipEntryInputStream) input;
                    ReceiveFileJob varJob = new ReceiveFileJob(receiver, varInput,
                                                    session, file, size, chunks, collector, null);
                    // Set before withContext so the resume skips straight to the failure check and
                    // does not start a second job.
                    label = 1;
                    if (CoroutinesKt.withContext(receiver.dispatcher, varJob, this) == object)
                    {
                        return object;
                    }
                }
                return Unit.INSTANCE;
            }
            Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (label != 0)
            {
                CoroutineUtils.throwOnFailure(result);
            }
            else
            {
                CoroutineUtils.throwOnFailure(result);
                InputStream varInput = (InputStream) input;
                // The raw InputStream is wrapped as a EntryInputStream. ReceiveStreamJob closes it
                // once collection ends.
                EntryInputStream varSource = StreamUtils.toSource(varInput);
                // Passes variant 1 with a null marker. ReceiveStreamJob's marker constructor
                // ignores the marker and forwards the variant.
                ReceiveStreamJob varJob = new ReceiveStreamJob(varSource, receiver, session, file, size, chunks,
                                                  collector, null, 1, null);
                label = 1;
                if (CoroutinesKt.withContext(receiver.dispatcher, varJob, this) == object)
                {
                    return object;
                }
            }
            return Unit.INSTANCE;
        }
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label != 0)
        {
            CoroutineUtils.throwOnFailure(result);
        }
        else
        {
            CoroutineUtils.throwOnFailure(result);
            InputStream varInput = (InputStream) input;
            EntryInputStream varSource = StreamUtils.toSource(varInput);
            // Same wrapping as variant 1. Only the ReceiveStreamJob variant differs (0 here),
            // which changes the numbers its flow stages receive.
            ReceiveStreamJob varJob = new ReceiveStreamJob(varSource, receiver, session, file, size, chunks,
                                                   collector, null, 0);
            label = 1;
            if (CoroutinesKt.withContext(receiver.dispatcher, varJob, this) == object)
            {
                return object;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation completion)
    {
        int variant = this.variant;
        if (variant != 0)
        {
            if (variant != 1)
            {
                // Each create returns a new instance, so separate invocations do not share input
                // or label.
                ReceiveStreamReader varContinuation = new ReceiveStreamReader(receiver, session, file,
                                                          size, chunks, collector, completion, 2, (char[]) null);
                varContinuation.input = object;
                return varContinuation;
            }
            ReceiveStreamReader varContinuation = new ReceiveStreamReader(receiver, session, file,
                                                      size, chunks, collector, completion, 1, (byte[]) null);
            varContinuation.input = object;
            return varContinuation;
        }
        ReceiveStreamReader varContinuation = new ReceiveStreamReader(receiver, session, file,
                          size, chunks, collector, completion, 0);
        varContinuation.input = object;
        return varContinuation;
    }
}
