/*
 * Reacts to each BLE scan result. A result whose service UUID list holds the owning
 * ReceiveManager's serviceUuid is logged and skipped. Any other result asks the ReceiveProvider to
 * start advertising, and a warning is logged when that request does not report success.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.List;

public final class BleScanCallbackPrimary extends ScanCallback {
    final ReceiveManager owner;
    final ReceiveProvider nsdFlow;

    public BleScanCallbackPrimary(ReceiveManager receiveManager, ReceiveProvider receiveProvider) {
        this.owner = receiveManager;
        this.nsdFlow = receiveProvider;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult result) {
        // Calling getClass dereferences result, so a null result throws NullPointerException here.
        result.getClass();
        ScanRecord scanRecord = result.getScanRecord();
        // With no scan record or no service UUIDs the list is null, and the result counts as
        // valid.
        List<ParcelUuid> serviceUuids = scanRecord != null ? scanRecord.getServiceUuids() : null;
        if (serviceUuids != null && serviceUuids.contains(this.owner.serviceUuid)) {
            ((LogApi) ReceiveManager.logger.atInfo().atLine(413)).log("Scan result contains excluded UUID, skipping.");
            return;
        }
        ((LogApi) ReceiveManager.logger.atFine().atLine(411)).log("Found valid scan result, attempting to start mosey.");
        Object shouldAdvertise = this.nsdFlow.setShouldAdvertise(true);
        if (!ProviderResult.isSuccess(shouldAdvertise)) {
            ((LogApi) ReceiveManager.logger.atWarning().atLine(412)).logFormat("Failed to send true to shouldAdvertiseNsdFlow. Result: %s", new ProviderResult(shouldAdvertise));
        }
    }
}
