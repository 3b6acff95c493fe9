package unnamed

import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.runBlocking

/** NsdSendProvider's calls for the Java tests: discover's JVM name is mangled, as it returns kotlin.Result. */
object SendCalls {
  /** The peer's metadata, or null when its /Discover fails. */
  @JvmStatic
  fun discover(sender: NsdSendProvider, client: eky, peer: NsdServiceInfo): DeviceMetadata? =
    runBlocking { sender.discover(client, peer) }.getOrNull()
}
