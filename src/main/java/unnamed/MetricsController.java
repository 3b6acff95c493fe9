/*
 * Connects a Pipeline's results to metric uploads. start installs a ResultForwarder as the
 * pipeline listener and submits the pipeline's deferred task at most once. onResume calls start
 * only when the enabled option was set. The uploader is built once, in the constructor.
 */
package unnamed;

import android.content.Context;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

final class MetricsController extends ServiceBase implements Lifecycle {
    private final boolean enabled;
    private final Pipeline pipeline;
    public final MetricsSource sampler;
    public final Uploader uploader;
    public final Context context;
    public final TaskRunner executor;
    public final SettingsProvider configProvider;
    public final Options options;

    public MetricsController(
            final ComponentBuilder componentBuilder,
            final Context context,
            final Pipeline pipeline,
            final TaskRunner executor,
            final SettingsProvider configProvider,
            final Options options,
            final MetricsSource sampler,
            final Provider provider,
            final Executor executorService,
            final Optional2 enabledOption) {
        new AtomicReference<>(Initial.INSTANCE);
        new ConcurrentHashMap<>();
        this.pipeline = pipeline;
        this.sampler = sampler;
        this.uploader = componentBuilder.build(executorService, configProvider, provider);
        this.context = context;
        this.executor = executor;
        this.configProvider = configProvider;
        this.options = options;
        // An absent option means disabled, so onResume then does nothing.
        this.enabled = (Boolean) enabledOption.orElse(Boolean.FALSE);
    }

    /**
     * Returns false only for the EXCLUDED and SUPPRESSED codes; every other code, including
     * unknown ones, counts as reportable.
     */
    public static final boolean isReportable(final int statusCode) {
        return statusCode != StatusCodes.EXCLUDED && statusCode != StatusCodes.SUPPRESSED;
    }

    @Override
    public final void start() {
        final ResultForwarder forwarder = new ResultForwarder(this);
        final Pipeline pipeline = this.pipeline;
        // The listener is replaced on every call, even after the pipeline has started, so a later
        // start swaps forwarders without resubmitting.
        pipeline.listener = forwarder;
        // getAndSet makes check-and-mark atomic, so concurrent callers submit the task only once.
        if (pipeline.started.getAndSet(true)) {
            return;
        }
        Futures.submit(new DeferredTask(pipeline, 6), pipeline.executor);
    }

    @Override
    public final void onResume() {
        if (this.enabled) {
            start();
        }
    }
}
