/*
 * Filters BLE scan hits for the scanning coroutine. A result whose scan record lists the owner's
 * service UUID is logged and ignored. Any other result, including one with no record or no UUID
 * list, pushes true into the event channel so the flow can start advertising. A failed send is
 * only logged.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.List;

public final class BleScanCallback extends ScanCallback {
    public BleScanCallback(ReceiveProvider receiveProvider, EventChannel eventChannel) {
        this.owner = receiveProvider;
        this.listener = eventChannel;
    }
    final ReceiveProvider owner;
    final EventChannel listener;
    @Override
    public final void onScanResult(int i, ScanResult scanResult) {
        scanResult.getClass();
        ScanRecord scanRecord = scanResult.getScanRecord();
        List<ParcelUuid> serviceUuids = scanRecord != null ? scanRecord.getServiceUuids() : null;
        // Both null checks matter: a record-less result, or one without service UUIDs, falls
        // through to the valid branch rather than being skipped.
        if (serviceUuids != null && serviceUuids.contains(this.owner.serviceUuid)) {
            ((LogBuilder) ReceiveProvider.logger.atInfo().withSite(712)).log("Scan result contains excluded UUID, skipping.");
        } else {
            ((LogBuilder) ReceiveProvider.logger.atVerbose().withSite(710)).log("Found valid scan result, attempting to start mosey.");
            // trySend does not suspend, so a full or closed channel yields a failure result
            // instead of blocking the scan callback thread.
            Object sendResult = this.listener.trySend(Boolean.TRUE);
            if (!ChannelUtils.isSuccess(sendResult)) {
                ((LogBuilder) ReceiveProvider.logger.atWarning().withSite(711)).log("Failed to send true to shouldAdvertiseNsdFlow. Result: %s", new ChannelUtils(sendResult));
            }
        }
    }
}
