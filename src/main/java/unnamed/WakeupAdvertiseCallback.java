/*
 * Logs the outcome of starting BLE advertising through BleWakeup's logger: the error code on
 * failure and the settings on success.
 */
package unnamed;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

public final class WakeupAdvertiseCallback extends AdvertiseCallback {
    @Override
    public final void onStartFailure(int i) {
        BleWakeup wakeup = BleWakeup.instance;
        cmf logger = (cmf) BleWakeup.logger.g().I(786);
        logger.p("Wakeup advertising failure: %s", i);
    }

    @Override
    public final void onStartSuccess(AdvertiseSettings settings) {
        // getClass null-checks settings, so a null value throws before anything is logged.
        settings.getClass();
        BleWakeup wakeup = BleWakeup.instance;
        cmf logger = (cmf) BleWakeup.logger.e().I(787);
        logger.r("Wakeup advertising started with settings: %s", settings);
    }
}
