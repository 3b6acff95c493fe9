/*
 * Keeps one ConnectivityManager network callback along with two state stores of MoseyLink values,
 * each wrapped in a reader that starts at null. unregister does nothing unless active is true.
 * Past that check, it always clears active and both stores, whether the callback was unregistered
 * or reported as already gone. awaitLinkLocalIpv6 waits for link properties on a named interface
 * up to a time limit and only logs the outcome.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import kotlinx.coroutines.withTimeoutOrNull

class MoseyNetworkRequest(
    private val context: Context
) {
    companion object {
        @JvmField val LOG = LogTag.of("com/google/android/mosey/network/MoseyNetworkRequest")
    }

    /**
     * The non-null assertion makes construction throw NullPointerException if the system returns
     * no ConnectivityManager.
     */
    val connectivityManager: ConnectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!
    private val networkCallbackLazy = LazyProvider(ChecksumTask(this, 17))
    var active: Boolean = false
    val primaryLinkStore = StateFlowFactory.create<MoseyLink?>(null)
    val secondaryLinkStore = StateFlowFactory.create<MoseyLink?>(null)
    
    val primaryState = StateReaderImpl<MoseyLink?>(primaryLinkStore, null)
    @JvmField val secondaryState = StateReaderImpl<MoseyLink?>(secondaryLinkStore, null)

    private suspend fun awaitLinkLocalIpv6(interfaceName: String, timeoutMillis: Long) {
        // A zero or negative timeout skips the wait and logs nothing.
        if (timeoutMillis <= 0L) return

        val linkProperties = withTimeoutOrNull(
            timeoutMillis,
            LinkWaitLambda(this, interfaceName, null, 7)
        ) as LinkProperties?
        if (linkProperties == null) {
            LOG.warning().withSite(421).log("IPv6 wait timed out for %s after %dms", interfaceName, timeoutMillis)
        } else {
            LOG.info().withSite(420).log("Link-local IPv6 found on %s", interfaceName)
        }
    }

    fun getNetworkCallback(): ConnectivityManager.NetworkCallback {
        return networkCallbackLazy.value as ConnectivityManager.NetworkCallback
    }

    fun unregister() {
        if (!active) {
            LOG.warning().withSite(426).log("Network request is not active. Ignoring.")
            return
        }
        
        // Holds the site number for the final log: 422 after a normal unregister and 424 when the
        // callback was already gone. It stays 425 if any other exception escapes; finally still
        // resets the state before that exception propagates.
        var line = 425
        try {
            connectivityManager.unregisterNetworkCallback(getNetworkCallback())
            line = 422
        } catch (e: IllegalArgumentException) {
            LOG.warning().withCause(e).withSite(423).log("Network callback was already unregistered.")
            line = 424
        } finally {
            active = false
            primaryLinkStore.setValue(null)
            secondaryLinkStore.setValue(null)
            LOG.debug().withSite(line).log("Network request cancelled")
        }
    }
}
