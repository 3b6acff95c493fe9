/*
 * Turns NsdManager resolve callbacks into results offered to a ScanState. A success is wrapped in
 * ResultUtils around the resolved NsdServiceInfo; a failure is wrapped around an IOException
 * failure.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.io.IOException;

public final class ResolveListenerImpl implements NsdManager.ResolveListener {

    final ScanState sink;

    public ResolveListenerImpl(ScanState scanState) {
        this.sink = scanState;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        ScanState sink = this.sink;
        // Callbacks that arrive once the sink is no longer active are dropped, so late responses
        // offer nothing.
        if (sink.isActive()) {
            // The message carries the service and the NSD error code.
            Object createFailure = CollectionsUtil.createFailure(
                    new IOException("NSD resolve failed for " + serviceInfo +
                            ", code: " + errorCode));
            sink.offer(new ResultUtils(createFailure));
        }
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo info) {
        ScanState sink = this.sink;
        if (sink.isActive()) {
            ResultUtils result = new ResultUtils(info);
            sink.offer(result);
        }
    }
}
