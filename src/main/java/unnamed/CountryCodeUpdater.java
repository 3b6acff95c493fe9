/*
 * Collects two kinds of flow values, chosen by mode. With a nonzero mode, each value is a country
 * code string. It is stored in the cache and pushed to the mosey controller with a serialized
 * default utilization message, and a metric records success, a missing binder or a remote failure.
 * With mode 0, each value is a Pair of a Boolean and AdvertisingOptions for a ReceiveProvider. A
 * true flag with an advertisable mode restarts the NSD advertising job; anything else cancels the
 * job and stops sharing.
 */
package unnamed;

import android.os.RemoteException;
import kotlin.coroutines.Continuation;

public final class CountryCodeUpdater implements CoroutineScope2 {
    /**
     * Nonzero means owner is an HttpClientFactory and values are strings; zero means owner is a
     * ReceiveProvider and values are Pairs.
     */
    private final int mode;
    final Object owner;
    public CountryCodeUpdater(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        if (this.mode != 0) {
            String str = (String) obj;
            ((LogBuilder) HttpClientFactory.logger.atInfo().withSite(333)).log("===== Country code update: %s", str);
            Object factory = this.owner;
            ((CacheHolder) ((HttpClientFactory) factory).cacheProvider.get()).setCountryCode(str);
            try {
                MetricBuilder builder = (MetricBuilder) UtilizationMessage.DEFAULT_INSTANCE.createBuilder();
                builder.getClass();
                byte[] message = UtilizationMessageHelper.getMessage(builder).toByteArray();
                MoseyClient moseyController = SharedHelpers.getMoseyController();
                // A null controller is recorded as FAILURE_NULL_BINDER rather than thrown.
                if (moseyController != null) {
                    moseyController.update(str, message);
                    ((HttpClientFactory) factory).serviceMetrics.record(ServiceAction.UPDATE, BinderCallResult.SUCCESS);
                } else {
                    ((HttpClientFactory) factory).serviceMetrics.record(ServiceAction.UPDATE, BinderCallResult.FAILURE_NULL_BINDER);
                }
            } catch (RemoteException e) {
                ((LogBuilder) ((LogBuilder) HttpClientFactory.logger.atWarning()).withCause(e).withSite(334)).log("Failed to update country code.");
                HttpClientFactory httpClientFactory = (HttpClientFactory) this.owner;
                httpClientFactory.serviceMetrics.record(ServiceAction.UPDATE, BinderCallResult.REMOTE_EXCEPTION);
            }
            return Unit.INSTANCE;
        }
        Pair pair = (Pair) obj;
        boolean zBooleanValue = ((Boolean) pair.first).booleanValue();
        AdvertisingOptions options = (AdvertisingOptions) pair.second;
        if (zBooleanValue) {
            Object target = this.owner;
            Integer advertisingMode;
            if (options != null) {
                advertisingMode = Integer.valueOf(options.mode);
            } else {
                advertisingMode = null;
            }
            if (ReceiveProvider.shouldAdvertise(advertisingMode)) {
                ReceiveProvider provider = (ReceiveProvider) target;
                provider.httpServer.prepare();
                CoroutineJob coroutineJob = provider.nsdJob;
                // The previous job is cancelled before launching, so only one NSD advertising job
                // stays referenced in nsdJob.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                provider.nsdJob = CoroutineBuilders.launch(provider.scope, new CoroutineName("rcv_prov.nsd_adv"), 0, new SharingTaskContinuation(provider, options, (dqd) null, 17), 2);
                return Unit.INSTANCE;
            }
        }
        ReceiveProvider owner4 = (ReceiveProvider) this.owner;
        CoroutineJob coroutineJob2 = owner4.nsdJob;
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null);
        }
        // The stopSharing result is returned as is, so this emit suspends whenever stopSharing
        // does.
        return ReceiveProvider.stopSharing(owner4, false, continuation);
    }
}
