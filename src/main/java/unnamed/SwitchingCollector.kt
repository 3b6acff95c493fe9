/*
 * Handles each value according to mode, casting target to the type that mode expects. Modes 0 and
 * 1 emit Unit for an Intent, mode 2 emits a ChannelInfo2 built from a WifiInfo, mode 3 appends the
 * value, modes 4 and 5 store it in an ErrorHolder, and any other mode forwards only non-null
 * values.
 */
package unnamed

import android.content.Intent
import android.net.wifi.MloLink
import android.net.wifi.WifiInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchingCollector(
  private val target: Any?,
  private val mode: Int
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        value as Intent
        (target as FlowCollector<Any?>).emit(Unit)
      }

      1 -> {
        value as Intent
        (target as FlowCollector<Any?>).emit(Unit)
      }

      2 -> {
        value as WifiInfo?
        val bssid = if (value?.bssid != "02:00:00:00:00:00" && value != null) value.bssid else null
        val frequency = if (value != null && value.frequency > 0) value.frequency else null
        var ssid = if (value?.ssid != "<unknown ssid>" && value != null) value.ssid else null

        if (ssid != null) {
          ssid = ssid.removePrefix("\"")
          ssid = ssid.removeSuffix("\"")
        }
        // This is null for a null WifiInfo or an id of -1, and either case makes info null.
        val networkId = if (value == null || value.networkId != -1) value?.networkId else null

        val mloBands = if (value != null) {
          val bands = value.getAffiliatedMloLinks().map { mloLink: MloLink -> mloLink.getBand() }
          WifiComponent.Companion.logger.atInfo().withId(322).logWithArg(
            "MLO Bands detected: %s",
            bands.joinToString(prefix = "[", postfix = "]")
          )
          bands
        } else {
          WifiComponent.Companion.logger.atInfo().withId(321).log("No MLO Bands detected")
          emptyList()
        }
        val info: ChannelInfo2? =
          if (frequency == null || networkId == null) null else ChannelInfo2(
            bssid,
            frequency,
            ssid,
            networkId,
            mloBands
          )

        (target as FlowCollector<Any?>).emit(info)
      }

      3 -> (target as MutableCollection<Any?>).add(value)

      4 -> {
        (target as ErrorHolder).value = value
        // The value is stored, and then the throw propagates out of emit to the emitting flow.
        throw ResumeSignal(this)
      }

      // Each value overwrites the last, so the holder keeps only the latest one.
      5 -> (target as ErrorHolder).value = value

      else -> {
        if (value != null) {
          (target as FlowCollector<Any?>).emit(value)
        }
      }
    }
  }
}
