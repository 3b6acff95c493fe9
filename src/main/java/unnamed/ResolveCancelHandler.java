/*
 * Runs when an NSD resolve coroutine is cancelled: it logs the cancellation and then asks the
 * provider's NsdManager to stop resolving for the listener that was registered for that coroutine.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

final class ResolveCancelHandler implements Predicate {
    final NsdServiceInfo serviceInfo;
    final NsdSendProvider resolver;
    final NsdResolveListener listener;

    public ResolveCancelHandler(NsdServiceInfo nsdServiceInfo, NsdSendProvider nsdSendProvider, NsdResolveListener nsdResolveListener) {
        this.serviceInfo = nsdServiceInfo;
        this.resolver = nsdSendProvider;
        this.listener = nsdResolveListener;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LogBuilder) NsdSendProvider.log.debugLogger().withCode(552)).trace("NSD resolve coroutine cancelled for %s.", this.serviceInfo);
        NsdManager nsdManager = this.resolver.nsdHelper.nsdManager;
        NsdResolveListener nsdResolveListener = this.listener;
        try {
            // An IllegalArgumentException from stopServiceResolution is caught and only logged as
            // a notice, so cancellation still completes and returns Unit.
            nsdManager.stopServiceResolution(nsdResolveListener);
            ((LogBuilder) NsdManagerCompat.logger.noticeLogger().withCode(240)).message("Stopped nsd resolve service successfully.");
        } catch (IllegalArgumentException e) {
            ((LogBuilder) NsdManagerCompat.logger.noticeLogger().withCode(241)).message("Failed to stop nsd resolve service.");
        }
        return Unit.INSTANCE;
    }
}
