/*
 * Connects Android's NsdManager resolve callbacks to a suspended coroutine. A resolved service
 * resumes the continuation with its NsdServiceInfo, and a failure resumes it with an IOException
 * naming the service and the error code. Both callbacks check isActive first, so a continuation
 * that was cancelled or already resumed is not resumed again.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.io.IOException;

public final class NsdResolveListener implements NsdManager.ResolveListener {
    final CancellableContinuation continuation;

    public NsdResolveListener(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
        // Throws NullPointerException at once if a null service info is passed, before the
        // continuation is touched.
        nsdServiceInfo.getClass();
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(new Result2(CollectionUtils.createFailure(new IOException("NSD resolve failed for " + nsdServiceInfo + ", code: " + i))));
        }
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(new Result2(nsdServiceInfo));
        }
    }
}
