/*
 * Bundles stateless helpers around Wi-Fi and platform callbacks: a full Wi-Fi scan bounded by a
 * flag-driven timeout, suspending waits for Wi-Fi state changes and disconnects, and bridges from
 * callback-style requests and Status results into coroutines or result callbacks. It also looks up
 * one of two declared binder services, falling back from the first to the second, and includes
 * small utilities that mask bracketed IPv6 text, convert inset bit masks and tag views. Apart from
 * performFullScan, each function is a companion @JvmStatic, and no function reads or writes any
 * field, so calls can come in any order.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.net.wifi.WifiScanner
import android.os.IBinder
import android.os.Looper
import android.os.ServiceManager
import android.view.View
import android.view.WindowInsets
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Has no fields, and the Int passed to the secondary constructor is not stored, so every instance
 * behaves the same.
 */
class WifiHelper() {
    constructor(variant: Int) : this()

    /**
     * Builds a fresh ScanSettings on each call and runs ScanRunnable under withTimeout, returning
     * the runnable's Boolean or false when the deadline passes first.
     */
    suspend fun performFullScan(wifiScanner: WifiScanner): Boolean {
        LoggingLifecycleObserver.LOG.atInfo().withLogSite(227).log("Trigger a scan to see if latest scan results qualified.")
        val newScanSettings = WifiScanner.ScanSettings()
        newScanSettings.band = 15
        newScanSettings.reportEvents = 3
        newScanSettings.setRnrSetting(1)
        newScanSettings.ignoreLocationSettings = true
        return try {
            val scanResultHolder = ScanResultHolder()
            // The flag value is read in milliseconds, so 5000 becomes a five-second Duration; a
            // zero or negative value makes withTimeout time out immediately, so the call returns
            // false.
            val timeout = FeatureFlags.instance.scanFlags().fullScanTimeoutMillis().toDuration(DurationUnit.MILLISECONDS)
            withTimeout(timeout, ScanRunnable(wifiScanner, newScanSettings, scanResultHolder, null, 1))
        } catch (e: TimeoutCancellationException) {
            LoggingLifecycleObserver.LOG.atInfo().withLogSite(228).log("Full scan timed out, exit")
            false
        }
    }

    companion object {
        /**
         * Uses matcher(...).matches(), so the whole string must fit MOTION_PHOTO_PATTERN; a match
         * on only part of the string returns false.
         */
        @JvmStatic
        fun matchesPattern(str: String): Boolean {
            return MotionPhotoConverter.MOTION_PHOTO_PATTERN.matcher(str)
                .matches()
        }

        /**
         * Suspends until ContinuationCallback resumes the continuation with the call's outcome,
         * and returns whatever value that callback delivers.
         */
        @JvmStatic
        suspend fun awaitFlow(call: PendingRequest): Any? {
            return suspendCancellableCoroutine<Any?> { continuation ->
                continuation.invokeOnCancellation(RequestCancelHandler(call, 1))
                call.enqueue(ContinuationCallback(continuation, null))
            }
        }

        // Masks the first four groups of a bracketed IPv6 address inside the input.
        @JvmStatic
        fun maskIpv6Address(input: String): String {
            val ipv6StartIndex = input.indexOf('[')
            if (ipv6StartIndex == -1) return input
            // The search for ']' starts at the '[' just found, so only the first bracketed span is
            // masked; input lacking either bracket comes back unchanged.
            val ipv6EndIndex = input.indexOf(']', ipv6StartIndex)
            if (ipv6EndIndex == -1) return input
            val originalIpv6 = input.substring(ipv6StartIndex, ipv6EndIndex + 1)
            val ipv6Addr = originalIpv6.substring(1, originalIpv6.length - 1)
            // Anything after '%' is kept as the zone suffix and appended again outside the
            // masking.
            val parts = ipv6Addr.split("%")
            val addr = parts[0]
            val zone = if (parts.size > 1) { "%" + parts[1] } else { "" }
            val segments = addr.split(":")
            val maskedAddr = addr.contains("::")
            // Without "::", groups a:b:c:d:e:f:g:h become "xxxx:xxxx:xxxx:xxxx:h", while an
            // address with four or fewer groups is kept as it was.
            val newIpv6 = if (!maskedAddr) {
                if (segments.size >= 5) {
                    "xxxx:xxxx:xxxx:xxxx:" + segments.last()
                } else {
                    addr
                }
            } else {
                val lastSegment = segments.last()
                val prefix = "xxxx:xxxx:xxxx:xxxx:"
                // A compressed address keeps its last group, so "a:b::h" becomes
                // "xxxx:xxxx:xxxx:xxxx:h", and an address ending in "::" yields only the masked
                // prefix.
                if (!addr.endsWith("::")) {
                    prefix + lastSegment
                } else {
                    prefix
                }
            }
            // String.replace swaps every occurrence of the original bracketed text, not just the
            // first.
            return input.replace(originalIpv6, "[${newIpv6}$zone]")
        }

        /**
         * Both argument checks run before the holder is built; note the constructor order is
         * looper, then obj, then the listener type string.
         */
        @JvmStatic
        fun ShrinkWrapServiceLifecycleOwner(obj: Any?, looper: Looper?, informationLevel: String?): ListenerHolder {
            PlayServicesUtil.checkNotNull(looper, "Looper must not be null")
            PlayServicesUtil.checkNotNull(informationLevel, "Listener type must not be null")

            return ListenerHolder(looper, obj, informationLevel)

        }

        /**
         * contains uses equals, so only Int elements match; a Long 2 or a String "2" does not.
         */
        @JvmStatic
        fun containsTwoOrEight(collection: List<*>): Boolean {
            return collection.contains(2) || collection.contains(8)
        }

        /**
         * Stores rv under the content_view_decorator key, leaving the view's plain tag untouched;
         * passing null stores null under that key.
         */
        @JvmStatic
        fun tagView(view: View, rv: ViewTag?) {
            view.setTag(R.id.content_view_decorator, rv)
        }

        @JvmStatic
        fun setFrameVelocity(view: View, velocity: Float) {
            // On platforms lacking setFrameContentVelocity the call raises a LinkageError such as
            // NoSuchMethodError, which is swallowed so the call does nothing there.
            try {
                view.setFrameContentVelocity(velocity)
            } catch (e: LinkageError) {
                // Not available on this platform version.
            }

        }

        /**
         * Passes null as the result object, so a successful status completes the callback with
         * null.
         */
        @JvmStatic
        fun completeWithStatus(status: Status, statusCallback: StatusCallback2) {
            StrictMode(status, null, statusCallback)
        }

        /**
         * A successful status delivers the given object; any other status is turned into an
         * exception via toApiException and delivered instead.
         */
        @JvmStatic
        fun StrictMode(status: Status, `object`: Any?, statusCallback: StatusCallback2) {
            if (status.isSuccess) {
                statusCallback.setResult(`object`)
            } else {
                statusCallback.setException(PlayServicesUtil.toApiException(status))
            }
        }

        // Maps legacy inset type bits to the platform WindowInsets.Type values.
        @JvmStatic
        fun convertInsetTypes(insetTypes: Int): Int {
            var result = 0
            // Walks single bits from 1 to 512; for input 5, bits 1 and 4 are set, so the result is
            // statusBars() or captionBar().
            var oldType = 1
            while (oldType <= 512) {
                if (insetTypes and oldType != 0) {
                    val newType = when (oldType) {
                        1 -> WindowInsets.Type.statusBars()
                        2 -> WindowInsets.Type.navigationBars()
                        4 -> WindowInsets.Type.captionBar()
                        8 -> WindowInsets.Type.ime()
                        16 -> WindowInsets.Type.systemGestures()
                        32 -> WindowInsets.Type.mandatorySystemGestures()
                        64 -> WindowInsets.Type.tappableElement()
                        128 -> WindowInsets.Type.displayCutout()
                        else -> null
                    }
                    // Bits 256 and 512, and any bit above 512, have no mapping and are dropped
                    // from the result.
                    if (newType != null) {
                        result = result or newType
                    }
                }
                oldType = oldType shl 1
            }
            return result
        }

        /**
         * Returns an adapter over the first declared service when its binder is found, otherwise
         * over the second, and null after logging when neither is found.
         */
        @JvmStatic
        fun getMoseyController(): MoseyAidlService? {
            val binder: IBinder?
            val moseyDeclaredService: IMoseyService
            val pixelDeclaredService: IPixelMoseyService
            val moseyAdapter = run {
                val moseyServiceName = MoseyServiceAdapter.SERVICE_NAME
                binder = ServiceManager.waitForDeclaredService(
                    moseyServiceName)
                if (binder != null) {
                    // A non-null local interface means the service object lives in this process
                    // and is used directly, unless it has the wrong type; otherwise calls go
                    // through a proxy over the binder.
                    val moseyQueryInterface = binder.queryLocalInterface("com.google.android.moseyservice.IMoseyService")
                    moseyDeclaredService = if (moseyQueryInterface != null) {
                        when (moseyQueryInterface) {
                            is IMoseyService -> moseyQueryInterface
                            else -> MoseyServiceProxy(binder)
                        }
                    } else MoseyServiceProxy(binder)
                    MoseyServiceAdapter(moseyDeclaredService)
                } else {
                    val pixelServiceName = PixelMoseyServiceAdapter.SERVICE_NAME
                    val pixelBinder = ServiceManager.waitForDeclaredService(
                        pixelServiceName)
                    if (pixelBinder != null) {
                        val pixelQueryInterface = pixelBinder.queryLocalInterface(
                            "com.google.pixel.moseyservice.IMoseyService")
                        pixelDeclaredService = if (pixelQueryInterface != null) {
                            when (pixelQueryInterface) {
                                is IPixelMoseyService -> pixelQueryInterface
                                else -> PixelMoseyServiceProxy(pixelBinder)
                            }
                        } else PixelMoseyServiceProxy(pixelBinder)
                        PixelMoseyServiceAdapter(pixelDeclaredService)
                    } else {
                        // When both lookups fail, the names of both services are logged before
                        // null ends the run block.
                        MoseyAidlConstants.TAG.atWarning().withLogSite(
                            213).log("Cannot get %s or %s",
                                moseyServiceName,
                                pixelServiceName
                            )
                        null
                    }
                }
            } ?:
            // Neither mosey service is available.
            return null.also {
                LoggingLifecycleObserver.LOG.atWarning().withLogSite(
                    230).log("Got null mosey binder.")
            }
            // A failure while logging must not prevent returning the service.
            runCatching {
                LoggingLifecycleObserver.LOG.atInfo().withLogSite(
                    229).log(
                    "MoseyController got interface %s", moseyAdapter.getTag())
            }

            return moseyAdapter
        }

        /**
         * Like containsTwoOrEight, matching is by equals, so only an Int 1 counts.
         */
        @JvmStatic
        fun containsOne(collection: List<*>): Boolean {
            return collection.contains(1)
        }

        /**
         * Chains a receiver flow for STATE_CHANGE broadcasts through WifiStateFlow and
         * FilteredWifiStateFlow, then suspends in collect() until the flow built around
         * WifiStateCollector completes or the coroutine is cancelled.
         */
        @JvmStatic
        suspend fun awaitWifiStateChange(
            manager: WifiManager,
            appContext: Context
        ) {
            val stateChanges = BroadcastFlows.receive(appContext, IntentFilter("android.net.wifi.STATE_CHANGE"))
            val wifiStates = WifiStateFlow(stateChanges, 1)
            val filteredStates = FilteredWifiStateFlow(WifiStatePredicate(null, 1, null), wifiStates, 3)
            flow(WifiStateCollector(filteredStates, null, manager, 1, null)).collect()
        }

        /**
         * Resumes at once when there is no connection info; otherwise waits for
         * WifiDisconnectReceiver to resume the continuation.
         */
        @JvmStatic
        suspend fun awaitDisconnect(
            wifiManager: WifiManager,
            context: Context
        ) {
            suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                if (wifiManager.connectionInfo == null) {
                    cancellableContinuation.resume(Unit)
                } else {
                    val wifiDisconnectReceiver = WifiDisconnectReceiver(cancellableContinuation)
                    // The cancel handler is set before registration, so a cancel during the wait
                    // hands the receiver and context to ScanStopHandler.
                    cancellableContinuation.invokeOnCancellation(ScanStopHandler(context, wifiDisconnectReceiver, 1))
                    context.registerReceiver(wifiDisconnectReceiver, IntentFilter("android.net.wifi.STATE_CHANGE"), 4)
                    // Disconnect is requested only after the receiver is registered, so the
                    // resulting STATE_CHANGE broadcast cannot arrive before anyone is listening.
                    wifiManager.disconnect()
                }
            }
        }
    }
}
