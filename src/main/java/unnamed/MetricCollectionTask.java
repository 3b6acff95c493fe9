/*
 * Turns a batch of ProcessSample objects drained from a SampleBatcher into a process metric
 * upload. call() reads the owner's settings and starts a DeviceInfo builder. It then inspects only
 * the first sample, filling zeroed process and memory fields and reading sample data under the
 * settings lock. When the iterator has no first sample, it wraps the DeviceInfo in a
 * ProcessMetric, adds a network extension if one can be built, and returns the future from the
 * owner's uploader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class MetricCollectionTask implements ValueCallable {
    public final SampleBatcher owner;
    public final ArrayList samples;

    public MetricCollectionTask(final SampleBatcher owner, final ArrayList samples) {
        this.owner = owner;
        this.samples = samples;
    }

    @Override
    public final Future2 call() {
        final SampleBatcher owner = this.owner;
        final Settings settings = (Settings) owner.settingsProvider.get();

        final MessageBuilder deviceInfoBuilder = (MetricBuilder) DeviceInfo.DEFAULT_INSTANCE.newBuilder();

        final Iterator iterator = samples.iterator();
        // An if, not a loop: at most the first sample is taken from the batch.
        if (iterator.hasNext()) {
            final ProcessSample sample = (ProcessSample) iterator.next();
            final MetricBuilder processInfoBuilder = (MetricBuilder) ProcessInfo.DEFAULT_INSTANCE.newBuilder();

            // copyOnWrite is called before every direct write to instance, and instance is re-read
            // after it, because the builder may swap in a fresh copy rather than mutate a shared
            // one.
            processInfoBuilder.copyOnWrite();
            ProcessInfo processInfo2 = (ProcessInfo) processInfoBuilder.instance;
            processInfo2.bitField0 |= 0x20;
            processInfo2.threads = 0;

            final MetricBuilder memoryInfoBuilder = (MetricBuilder) MemoryInfo.DEFAULT_INSTANCE.newBuilder();

            memoryInfoBuilder.copyOnWrite();
            MemoryInfo memoryInfo = (MemoryInfo) memoryInfoBuilder.instance;
            memoryInfo.bitField0 |= 1;
            memoryInfo.pss = 0;

            memoryInfo = (MemoryInfo) memoryInfoBuilder.build();
            processInfoBuilder.copyOnWrite();
            processInfo2 = (ProcessInfo) processInfoBuilder.instance;
            // getClass serves as a null check: it throws NullPointerException before a null
            // message can be stored.
            memoryInfo.getClass();
            processInfo2.memoryInfo = memoryInfo;
            processInfo2.bitField0 |= 0x400000;

            String sessionIdCheck = sample.sessionId;
            String packageName = sample.packageName;

            if (!Checks.isValid(null)) {
                throw null;
            }
            int category2 = Category.DEFAULT;
            processInfoBuilder.copyOnWrite();
            processInfo2 = (ProcessInfo) processInfoBuilder.instance;
            processInfo2.category = category2 - 1;
            processInfo2.bitField0 |= 0x100;

            // The sample's name and details are read while the settings lock is held.
            final Lock lock = (Lock) settings.lock;
            lock.lock();

            String processName = sample.processName;
            Details details = sample.details;

            lock.unlock();
            throw null;
        }

        final MetricBuilder metricBuilder = (MetricBuilder) ProcessMetric.DEFAULT_INSTANCE.newBuilder();

        metricBuilder.copyOnWrite();
        final ProcessMetric metric = (ProcessMetric) metricBuilder.instance;
        final DeviceInfo device = (DeviceInfo) deviceInfoBuilder.build();
        device.getClass();
        metric.deviceInfo = device;
        metric.bitField0 |= 0x20;

        final ProcessMetric built_metric = (ProcessMetric) metricBuilder.build();

        // Stays null if anything in the try block throws, and the request is then built with a
        // null extension.
        MetricExtension network = null;
        try {
            final Optional2 networkOpt = ((NetworkConfigurations) owner.configProvider.get()).getMetricExtensionProvider();
            // the configured value is resolved, while the extension itself comes from the shared builder
            final MetricsBase extensionSource = (MetricsBase) networkOpt.orElse(new MetricsBase(0));
            network = (MetricExtension) MetricsBase.builder().buildExtension();
        } catch (Exception e) {
            Utils.log("Exception while getting network metric extension!", (byte) 90, (LogApi) Logger2.INSTANCE.newLogBuilder(), e);
        }

        final Uploader uploader = owner.uploader;
        final RequestBuilder requestBuilder = RequestFactory.newBuilder();
        requestBuilder.setMetric(built_metric);
        requestBuilder.setExtension(network);
        // The future returned is the uploader's; this task attaches no handling of its outcome.
        return uploader.upload(requestBuilder.build());
    }
}
