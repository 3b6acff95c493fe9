package unnamed

import android.Manifest.permission.BLUETOOTH_SCAN
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import kotlin.time.TimeSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Processes BluetoothLeScanner commands. */
class BleScanner(private val context: Context) {
  /**
   * Serializes startScan and stopScan so the cached scanner is read, refreshed and invalidated by
   * one caller at a time.
   */
  private val scanMutex = Mutex()
  /**
   * Null means no usable scanner is cached, and the next obtainScanner call asks the adapter
   * again.
   */
  private var scanner: BluetoothLeScanner? = null

  /**
   * Retrieves an instance of [BluetoothLeScanner], using a cached instance if available.
   *
   * @return A non-null [BluetoothLeScanner], or null if it cannot be obtained (e.g., due to missing
   *   permissions or Bluetooth being off).
   */
  private fun obtainScanner(): BluetoothLeScanner? {
    // Checked before the cache is read, so a revoked permission yields null even while a scanner
    // is cached.
    val hasScanPermission = context.checkSelfPermission(BLUETOOTH_SCAN) == PERMISSION_GRANTED
    if (!hasScanPermission) {
      logger.g().I(199).o("Cannot retrieve BluetoothLeScanner because the BLUETOOTH_SCAN permission is not granted.")
      return null
    }
    val scannerAcquireStartTime = TimeSource.Monotonic.markNow()
    var result: BluetoothLeScanner? = scanner
    if (result == null) {
      try {
        val bluetoothManager = context.getSystemService(BluetoothManager::class.java)
        if (bluetoothManager == null) {
          logger.g().I(198).o("Can't obtain BluetoothManager! Bluetooth service might be unavailable.")
        } else {
          val bluetoothAdapter = bluetoothManager.adapter
          if (bluetoothAdapter == null) {
            logger.g().I(197).o("Can't obtain BluetoothAdapter! Device might not support Bluetooth or permissions are missing.")
          } else {
            result = bluetoothAdapter.bluetoothLeScanner
            if (result == null) {
              logger.g().I(194).o("Can't obtain BluetoothLeScanner! Bluetooth might be turned off.")
            }
          }
        }
      } catch (e: NullPointerException) {
        // Log the NullPointerException
        logger
          .g()
          .g(e)
          .I(195)
          .r("Failed to get BluetoothLeScanner due to NullPointerException: %s", e.message)
      } catch (e: Exception) {
        // Log any other exceptions that may occur
        logger.f().g(e).I(196).r("Unexpected error acquiring BluetoothLeScanner: %s", e.message)
      }
      // A null result is stored too, so a failed lookup is retried on the next call rather than
      // remembered.
      this.scanner = result
    }
    val scannerAcquireDuration = scannerAcquireStartTime.elapsedNow()

    // Logged on every call, cache hits included.
    logger.b().I(192).q("Time to acquire BluetoothLeScanner: %d ms", scannerAcquireDuration.inWholeMilliseconds)

    if (result == null) {
      logger.g().I(193).o("Ultimately failed to obtain BluetoothLeScanner.")
    }
    return result
  }

  /**
   * Starts a BLE scan with the given filters, settings, and callback.
   *
   * @param filters List of BLE scan filters.
   * @param settings Scan settings (e.g., scan mode).
   * @param scanCallback Callback to receive scan results.
   * @return `true` if the scan was started successfully, `false` otherwise.
   */
  @SuppressLint("MissingPermission")
  suspend fun startScan(
    filters: List<ScanFilter>,
    settings: ScanSettings,
    scanCallback: ScanCallback,
  ): Boolean {
    val hasScanPermission = context.checkSelfPermission(BLUETOOTH_SCAN) == PERMISSION_GRANTED
    if (!hasScanPermission) {
      logger.g().I(204).o("Failed to start BLE scan because the BLUETOOTH_SCAN permission is not granted.")
      return false
    }

    return scanMutex.withLock {
      // withLock is inline, so this return leaves startScan with false and still releases the
      // lock.
      val bluetoothLeScanner = obtainScanner() ?: return false
      try {
        bluetoothLeScanner.startScan(filters, settings, scanCallback)
        logger.e().I(200).o("BLE scan started successfully.")
        true
      } catch (e: IllegalStateException) {
        logger.g().I(201).r("startScan failed due to IllegalStateException (Bluetooth might be off or adapter invalid): %s", e.message)
        // Dropping the cached scanner makes the next call fetch a fresh one from the adapter. A
        // SecurityException or any other failure keeps the cache.
        scanner = null // Invalidate scanner in case of IllegalStateException
        false
      } catch (e: SecurityException) {
        logger.g().I(202).r("startScan failed due to SecurityException (missing BLUETOOTH_SCAN permission?): %s", e.message)
        false
      } catch (e: Exception) {
        logger.f().g(e).I(203).r("startScan failed with unexpected exception: %s", e.message)
        false
      }
    }
  }

  /**
   * Stops a BLE scan with the given callback.
   *
   * @param scanCallback Callback to stop receiving scan results.
   * @return `true` if the scan was stopped successfully, `false` otherwise.
   */
  @SuppressLint("MissingPermission")
  suspend fun stopScan(scanCallback: ScanCallback): Boolean {
    val hasScanPermission = context.checkSelfPermission(BLUETOOTH_SCAN) == PERMISSION_GRANTED
    if (!hasScanPermission) {
      logger.g().I(209).o("Failed to stop BLE scan because the BLUETOOTH_SCAN permission is not granted.")
      return false
    }

    return scanMutex.withLock {
      // Stopping also goes through obtainScanner, so with no scanner available this returns false
      // without calling stopScan on anything.
      val bluetoothLeScanner = obtainScanner() ?: return false
      try {
        bluetoothLeScanner.stopScan(scanCallback)
        logger.e().I(205).o("BLE scan stopped successfully.")
        true
      } catch (e: IllegalStateException) {
        logger.g().I(206).r("stopScan failed due to IllegalStateException (Bluetooth might be off or adapter invalid): %s", e.message)
        scanner = null // Invalidate scanner in case of IllegalStateException
        false
      } catch (e: SecurityException) {
        logger.g().I(207).r("stopScan failed due to SecurityException (missing BLUETOOTH_SCAN permission?): %s", e.message)
        false
      } catch (e: Exception) {
        logger.f().g(e).I(208).r("stopScan failed with unexpected exception: %s", e.message)
        false
      }
    }
  }

  private companion object {
    val logger = cmg.k("com/google/android/mosey/compat/BluetoothLeScannerCompat")
  }
}
