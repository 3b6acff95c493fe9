/*
 * Builds the shared instance and logger on first class load; ZoneId.of throws there if the zone ID
 * is unknown, failing class initialization.
 */
package unnamed;

import java.time.ZoneId;

public final class BleWakeup {
    public static final BleWakeup instance;
    public static final cmg logger;

    static {
        BleWakeup singleton = new BleWakeup();
        instance = singleton;
        logger = cmg.k("com/google/android/mosey/provider/send/BleWakeup");
        ZoneId zone = ZoneId.of("America/Los_Angeles");
        zone.getClass();
    }
}
