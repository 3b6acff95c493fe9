/*
 * Handles BLE scan results for the second scan path in the same way. Results that advertise the
 * owner's serviceUuid are skipped, and every other result sets shouldAdvertise to true on the
 * ReceiveProvider, with a warning logged if the returned value is not a success.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.List;

public final class BleScanCallbackSecondary extends ScanCallback {
    final ReceiveManager owner;
    final ReceiveProvider nsdFlow;

    public BleScanCallbackSecondary(ReceiveManager receiveManager, ReceiveProvider receiveProvider) {
        this.owner = receiveManager;
        this.nsdFlow = receiveProvider;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult result) {
        // Fails fast with NullPointerException if a null result is passed in.
        result.getClass();
        ScanRecord scanRecord = result.getScanRecord();
        List<ParcelUuid> serviceUuids = scanRecord != null ? scanRecord.getServiceUuids() : null;
        // Only an exact serviceUuid match in the advertised list causes a skip; a null list never
        // does.
        if (serviceUuids != null && serviceUuids.contains(this.owner.serviceUuid)) {
            ((LogApi) ReceiveManager.logger.atInfo().atLine(416)).log("Scan result contains excluded UUID, skipping.");
            return;
        }
        ((LogApi) ReceiveManager.logger.atFine().atLine(414)).log("Found valid scan result, attempting to start mosey.");
        Object shouldAdvertise = this.nsdFlow.setShouldAdvertise(true);
        if (!ProviderResult.isSuccess(shouldAdvertise)) {
            ((LogApi) ReceiveManager.logger.atWarning().atLine(415)).logFormat("Failed to send true to shouldAdvertiseNsdFlow. Result: %s", new ProviderResult(shouldAdvertise));
        }
    }
}
