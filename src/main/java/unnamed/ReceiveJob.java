/*
 * Coroutine body for one receive job. It picks a stream-decoding pipeline by mode, then chains
 * upload completion, error logging and progress reporting onto it. It collects to the last emitted
 * value and logs the bytes read, the elapsed time and the throughput. One chunks list and one
 * ObjectRef are created per run. The list is shared by the reader stage and
 * UploadCompletionHandler, and the ref by the reader stage and ProgressReporter. The start time is
 * copied into a field before suspending, because locals are lost when invokeSuspend returns
 * COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.time.DurationUnit;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReceiveJob extends SuspendLambda implements Function2
{
    /**
     * Start timestamp kept across the suspension. It is restored into the local on resume, so the
     * elapsed time covers the whole collection.
     */
    long startTime;
    int label;
    final TransferType source;
    final ShareTargetInfo session;
    final long size;
    /**
     * 1 selects reader variant 1. 2 selects variant 0, with optional buffering. Any other value
     * selects variant 2, the ZipEntryInputStream reader.
     */
    final int mode;
    final ContentSource streamSource;
    final ReceiveProvider receiver;
    final File file;
    final DataSourceProvider channel;
    final ResponseWriter callback;
    final long timeout;
    final TargetIdentifier listener;

    public ReceiveJob(TransferType source, ShareTargetInfo session, long size, int mode,
                      ContentSource streamSource, ReceiveProvider receiver, File file, DataSourceProvider channel,
                      ResponseWriter callback, long timeout, TargetIdentifier listener, Continuation completion)
    {
        super(2, completion);
        this.source = source;
        this.session = session;
        this.size = size;
        this.mode = mode;
        this.streamSource = streamSource;
        this.receiver = receiver;
        this.file = file;
        this.channel = channel;
        this.callback = callback;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((ReceiveJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        long startTime;
        Object sizeRead;
        // On resume, result holds the value returned by IoUtils.last. It is read below as the byte
        // count.
        if (label != 0)
        {
            startTime = this.startTime;
            CoroutineUtils.throwOnFailure(result);
            sizeRead = result;
        }
        else
        {
            CoroutineUtils.throwOnFailure(result);
            TransferType source = this.source;
            long size;
            // The share's own total size is used only when the source is not a CpioTransferId and
            // folder support is off or the share has no folders. Otherwise the size passed in is
            // doubled.
            if (!(source instanceof CpioTransferId) && (!SettingsHolder.INSTANCE.getValues().isFolderSupportEnabled() || ((IncompleteShareContent) this.session.shareData).folders.isEmpty()))
            {
                size = ((IncompleteShareContent) this.session.shareData).content.totalSize.longValue();
            }
            else
            {
                size = this.size;
                // Example: this.size 4096 becomes 8192 for the reader stages. ProgressReporter and
                // the throughput log still use the undoubled this.size.
                size += size;
            }
            ArrayList chunks = new ArrayList();
            // Ref starting at 0, shared by the reader chain and ProgressReporter.
            ObjectRef collector = new ObjectRef(0);

            // mode is 1-based
            int modeIndex = mode - 1;
            kotlinx.coroutines.flow.Flow varDecoderFlow;
            if (modeIndex != 0)
            {
                // modeIndex 1 (mode 2) goes to the inner else. Any other nonzero index, including
                // negative ones from a mode of 0 or less, takes the variant 2 branch.
                if (modeIndex != 1)
                {
                    // Reader variant 2 casts its input to ZipEntryInputStream, so the value
                    // StreamPipelineCoroutine hands it in this mode must be of that type.
                    InputStream varInputStream = streamSource.openStream();
                    ReceiveStreamReader varReceiveStreamReader = new ReceiveStreamReader(receiver, session, file,
                                                                         size, chunks, collector, null, 2, (char[]) null);
                    StreamPipelineCoroutine varStreamPipelineCoroutine = new StreamPipelineCoroutine(varInputStream,
                                                                                 varReceiveStreamReader, null, 2, (char[]) null);
                    CallbackFlow varCallbackFlow = new CallbackFlow(varStreamPipelineCoroutine);
                    LongSumCoroutine varFlow = new LongSumCoroutine(null, 2, (char[]) null);
                    varDecoderFlow = new MergedFlow(varCallbackFlow, varFlow, 5);
                }
                else
                {
                    InputStream varInputStream = streamSource.openStream();
                    ReceiveStreamReader varReceiveStreamReader = new ReceiveStreamReader(receiver, session, file,
                                                                         size, chunks, collector, null, 0);
                    StreamPipelineCoroutine varStreamPipelineCoroutine = new StreamPipelineCoroutine(varInputStream,
                                                                                 varReceiveStreamReader, null, 0);
                    CallbackFlow varCallbackFlow = new CallbackFlow(varStreamPipelineCoroutine);

                    // When this setting is on, the callback flow is passed to IoUtils.buffer with
                    // -1 instead of being merged with a LongSumCoroutine.
                    if (SettingsHolder.isSettingTwoEnabled())
                    {
                        varDecoderFlow = IoUtils.buffer(varCallbackFlow, -1);
                    }
                    else
                    {
                        LongSumCoroutine varFlow = new LongSumCoroutine(null, 0);
                        varDecoderFlow = new MergedFlow(varCallbackFlow, varFlow, 5);
                    }
                }
            }
            else
            {
                InputStream varInputStream = streamSource.openStream();
                ReceiveStreamReader varReceiveStreamReader = new ReceiveStreamReader(receiver, session, file,
                                                                     size, chunks, collector, null, 1, (byte[]) null);
                StreamPipelineCoroutine varStreamPipelineCoroutine = new StreamPipelineCoroutine(varInputStream,
                                                                             varReceiveStreamReader, null, 1, (byte[]) null);
                CallbackFlow varCallbackFlow = new CallbackFlow(varStreamPipelineCoroutine);
                LongSumCoroutine varFlow = new LongSumCoroutine(null, 1, (byte[]) null);
                varDecoderFlow = new MergedFlow(varCallbackFlow, varFlow, 5);
            }

            // Taken after the pipeline is built but before collection starts, so building the
            // stages is not counted in the throughput.
            startTime = System.currentTimeMillis();
            // Casts source to DestinationDir and streamSource to eqd. Either one throws here if
            // the object is not also of that type.
            UploadCompletionHandler uploadCompletionHandler = new UploadCompletionHandler(
                    (DestinationDir) source,
                    channel,
                    chunks,
                    receiver,
                    callback,
                    (eqd) streamSource,
                    timeout,
                    listener,
                    null);

            MergedFlow var6_13 = new MergedFlow(varDecoderFlow, uploadCompletionHandler, 0);
            MergedFlow var7_14 = new MergedFlow(var6_13, new ArchiveErrorLogger(null), 3);
            MergedFlow var6_13_15 = new MergedFlow(var7_14, new ProgressReporter(this.size, receiver, this.timeout, collector, null), 4);
            // Saved before label changes, so the resumed call can restore it.
            this.startTime = startTime;
            label = 1;
            // last waits for the final value of the whole chain. That value is logged below as the
            // total bytes read.
            if ((sizeRead = IoUtils.last(var6_13_15, this)) == object)
            {
                return object;
            }
        }
        LogGroup group = ReceiveProvider.logger;
        long totalBytesWritten = ((Number) sizeRead).longValue();
        LogEntry entry = (LogEntry) group.atFinest().withSiteId(677);
        entry.log("Read %d bytes from the stream.", totalBytesWritten);
        long elapsed = System.currentTimeMillis() - startTime;
        // Throughput uses this.size, not the byte count just logged. Example: 10485760 bytes in
        // 2000 ms gives 10485760 * 1000 / 2000 / 1048576 = 5.00 MB/s. An elapsed time of 0 gives
        // 0.0 instead of dividing by zero.
        long size = this.size;

        // bytes per millisecond scaled to MiB per second
        double speedMBs = elapsed > 0L ? size * 1000.0 / elapsed / 1.048576E06 : 0.0;

        entry = (LogEntry) group.atInfo().withSiteId(678);
        // The elapsed milliseconds are converted to a Kotlin Duration and boxed so they can be
        // passed as a format argument.
        Object measuredTime = duz.box(HttpUtils.toDuration(elapsed, DurationUnit.MILLISECONDS));
        entry.log("Receive job took %s, throughput: %.2f MB/s", measuredTime, speedMBs);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        return new ReceiveJob(source, session, size, mode,
                              streamSource, receiver, file, channel, callback,
                              timeout, listener, completion);
    }
}
