package unnamed

import android.net.nsd.NsdServiceInfo
import com.google.android.gms.nearby.sharing.ShareTarget
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/*
 * The send provider's own records and the commands its actor takes besides the first build's
 * SendEvent classes (NsdServiceFoundAction, InitiateTransferAction, ...).
 */

/**
 * A resolved peer: its discover job polls /Discover (woken early through channel), result is the
 * peer's last answer, and lost is set while it does not answer or NSD has lost it.
 */
data class DiscoveredTarget(
    val id: Long,
    val targetInfo: TargetInfo,
    var job: Job,
    val channel: Channel<Unit>,
    val result: DeviceMetadata?,
    val lost: Boolean,
) {
    /** The id under the name ActionCoroutine reads. */
    @JvmField
    val targetId: Long = id

    /** The resolved service's holder under the name ShareSendJob reads. */
    fun getResolution(): TargetInfo = targetInfo

    /** lost under the name ShareSendJob reads (the twin's isActive): a peer not answering /Discover is busy. */
    fun isBusy(): Boolean = lost
}

/** A found service waiting for its NSD resolve. */
data class PendingResolution(val id: Long, val info: NsdServiceInfo, val job: Job)

/** A send to a target: the job, the host's callback, and the share content it sends. */
data class ActiveTransfer(
    val targetId: Long,
    val target: ShareTarget,
    val job: Job,
    val transferId: String,
    val callback: Function2,
    val finished: Boolean,
    val content: Deferred<ShareContent>,
)

/** The host's discovery callbacks as beginSend hands them over. */
data class SendCallbacks(val targetListener: dry, val transferListener: dry, val statusListener: dry, val optionsCallback: dsd?)

data class StartEvent(val options: DiscoveryOptions, val callbacks: SendCallbacks) : SendEvent

object StopEvent : SendEvent

data class UpdateOptionsEvent(val options: DiscoveryOptions) : SendEvent

/** A transfer reached a final status (TransferUpdateCollector sends it). */
data class TransferCompleteEvent(val targetId: Long, val transferId: String) : SendEvent

/**
 * The random bytes and jitter of the send side (both generations call it). randomize fills the
 * BLE wake-up payload after its fixed header (type 5, length 18, the zero bytes and version 1 at
 * index 10), which the receiver's wake-up scanner matches; the jitter spreads /Discover polls over
 * up to a second.
 */
object RandomSource {
    @JvmField
    val instance = this

    fun randomize(bytes: ByteArray) {
        kotlin.random.Random.nextBytes(bytes, 11, bytes.size)
    }

    fun fillRandom(bytes: ByteArray) = randomize(bytes)

    fun nextJitterMillis(): Long = kotlin.random.Random.nextLong(1000L)
}
