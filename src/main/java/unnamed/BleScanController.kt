/*
 * Looks up the platform BLE scanner through BluetoothManager and its adapter, and wraps starting
 * and stopping scans so failures become logged messages and a false result rather than thrown
 * exceptions. startScan and stopScan each call acquireScanner. Neither keeps the scanner, so every
 * call repeats the lookup. The mutex covers only that lookup, so the scan call on the returned
 * scanner runs after the lock is released.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import kotlinx.coroutines.sync.Mutex

/**
 * A compat layer around BluetoothLeScanner that tolerates the scanner being unavailable (null)
 * and serializes its acquisition with a mutex.
 */
internal class BleScanController(
  private val context: Context,
) {
  companion object {
    private val logger =
      ClassLogger.forClassName("com/google/android/mosey/compat/BluetoothLeScannerCompat")
  }

  /**
   * Callers wait here while another caller reads the service chain; kotlinx Mutex is not
   * reentrant, so acquireScanner must not be called while the lock is held.
   */
  private val mutex = Mutex()

  /**
   * Acquires the BluetoothLeScanner instance in a mutex lock
   *
   * @return BluetoothLeScanner instance, or null if it cannot be obtained
   */
  suspend fun acquireScanner(): BluetoothLeScanner? {
    // The start time is taken before lock(), so the logged duration includes time spent waiting.
    // For example, 5 ms queued plus 2 ms of lookup logs 7 ms.
    val startInstant = monotonicNow()
    // lock() sits outside the try, so the finally block unlocks only a mutex that is actually
    // held.
    mutex.lock()
    var scanner: BluetoothLeScanner? = null
    try {
      val bluetoothManager = context.getSystemService(BluetoothManager::class.java)

      // Each missing link in the manager, adapter, scanner chain logs its own warning and leaves
      // scanner null, and the final check below then adds a second warning.
      if (bluetoothManager == null) {
        logger
          .atWarning()
          .withId(apiLabel = 150)
          .log("Can't obtain BluetoothManager! Bluetooth service might be unavailable.")
      } else {
        val bluetoothAdapter = bluetoothManager.adapter

        if (bluetoothAdapter == null) {
          logger
            .atWarning()
            .withId(apiLabel = 149)
            .log(
              "Can't obtain BluetoothAdapter! Device might not support Bluetooth or permissions are missing.",
            )
        } else {
          scanner = bluetoothAdapter.bluetoothLeScanner
          if (scanner == null) {
            logger
              .atWarning()
              .withId(apiLabel = 144)
              .log("Can't obtain BluetoothLeScanner! Bluetooth might be turned off.")
          }
        }
      }
    } catch (e: NullPointerException) {
      // This handler comes before the general one, so a NullPointerException logs as a warning and
      // any other exception logs as severe; both reset scanner, so a failed lookup always returns
      // null.
      logger
        .atWarning()
        .withException(e)
        .withId(apiLabel = 147)
        .logWithArg("Failed to get BluetoothLeScanner due to NullPointerException: %s", e.message)
      scanner = null
    } catch (e: Exception) {
      logger
        .atSevere()
        .withException(e)
        .withId(apiLabel = 148)
        .logWithArg("Unexpected error acquiring BluetoothLeScanner: %s", e.message)
      scanner = null
    } finally {
      mutex.unlock()
    }
    val duration = elapsedSince(startInstant)
    logger
      .atDebug()
      .withId(apiLabel = 145)
      .logWithLong("Time to acquire BluetoothLeScanner: %d ms", duration.inWholeMilliseconds)
    // This runs for every null outcome, caught exceptions included.
    if (scanner == null) {
      logger.atWarning().withId(apiLabel = 146).log("Ultimately failed to obtain BluetoothLeScanner.")
    }
    return scanner
  }

  /**
   * Starts a Bluetooth LE scan.
   *
   * @return true if the scan was successfully initiated, false otherwise.
   */
  suspend fun startScan(
    filters: List<ScanFilter>,
    settings: ScanSettings,
    callback: ScanCallback,
  ): Boolean {
    val scanner = acquireScanner()
    if (scanner != null) {
      try {
        // Known failures (IllegalStateException, SecurityException) and any other exception all
        // return false, so callers see only a Boolean.
        scanner.startScan(filters, settings, callback)
        logger.atInfo().withId(apiLabel = 151).log("BLE scan started successfully.")
        return true
      } catch (e: IllegalStateException) {
        logger
          .atWarning()
          .withId(apiLabel = 152)
          .logWithArg(
            "startScan failed due to IllegalStateException (Bluetooth might be off or adapter invalid): %s",
            e.message,
          )
        return false
      } catch (e: SecurityException) {
        logger
          .atWarning()
          .withId(apiLabel = 153)
          .logWithArg(
            "startScan failed due to SecurityException (missing BLUETOOTH_SCAN permission?): %s",
            e.message,
          )
        return false
      } catch (e: Exception) {
        logger
          .atSevere()
          .withException(e)
          .withId(apiLabel = 154)
          .logWithArg("startScan failed with unexpected exception: %s", e.message)
        return false
      }
    } else {
      logger
        .atWarning()
        .withId(apiLabel = 155)
        .log("startScan failed: BluetoothLeScanner is null (Bluetooth off or not available?).")
      return false
    }
  }

  /**
   * Stops a Bluetooth LE scan.
   *
   * @return true if the scan was successfully stopped, false otherwise.
   */
  suspend fun stopScan(callback: ScanCallback): Boolean {
    val scanner = acquireScanner()
    if (scanner != null) {
      try {
        // The platform finds the scan to stop by this callback, so it must be the same instance
        // that was passed to startScan.
        scanner.stopScan(callback)
        logger.atInfo().withId(apiLabel = 156).log("BLE scan stopped successfully.")
        return true
      } catch (e: IllegalStateException) {
        logger
          .atWarning()
          .withId(apiLabel = 157)
          .logWithArg(
            "stopScan failed due to IllegalStateException (Bluetooth might be off or adapter invalid): %s",
            e.message,
          )
        return false
      } catch (e: SecurityException) {
        logger
          .atWarning()
          .withId(apiLabel = 158)
          .logWithArg(
            "stopScan failed due to SecurityException (missing BLUETOOTH_SCAN permission?): %s",
            e.message,
          )
        return false
      } catch (e: Exception) {
        logger
          .atSevere()
          .withException(e)
          .withId(apiLabel = 159)
          .logWithArg("stopScan failed with unexpected exception: %s", e.message)
        return false
      }
    } else {
      logger
        .atWarning()
        .withId(apiLabel = 160)
        .log("stopScan failed: BluetoothLeScanner is null (Bluetooth off or not available?).")
      return false
    }
  }
}
