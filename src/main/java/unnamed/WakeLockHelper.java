/*
 * Manages one static partial wake lock through the INSTANCE singleton. acquireWakeLock creates the
 * lock on first use, marks it reference counted and acquires it with a timeout; releaseWakeLock
 * drops one count. Because counting is on, two acquires followed by one release leave the lock
 * held, and only the second release lets it go. Both methods are synchronized on the instance, and
 * failures of acquire and release are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHelper {
    public static PowerManager.WakeLock wakeLock;
    public static final WakeLockHelper INSTANCE = new WakeLockHelper();
    private static final cmg logger = cmg.k("com/google/android/mosey/network/WakeLockHelper");

    public final synchronized void releaseWakeLock() {
        PowerManager.WakeLock current = wakeLock;
        // Checking isHeld first avoids releasing an unheld lock, which makes WakeLock.release
        // throw.
        if (current == null || !current.isHeld()) {
            ((cmf) logger.b().I(440)).o("Wakelock not held or already fully released. No action needed.");
            return;
        }
        try {
            PowerManager.WakeLock toRelease = wakeLock;
            if (toRelease != null) {
                toRelease.release();
            }
            cmf api = (cmf) logger.b().I(441);
            PowerManager.WakeLock afterRelease = wakeLock;
            api.r("Wakelock released (count decremented). Held: %b",
                    afterRelease != null ? Boolean.valueOf(afterRelease.isHeld()) : null);
        } catch (RuntimeException e) {
            ((cmf) ((cmf) logger.f()).g(e).I(442)).o("Error releasing wakelock (likely not held or mismatched calls)");
        }
    }

    public final synchronized void acquireWakeLock(Context context) {
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        if (powerManager == null) {
            ((cmf) logger.f().I(439)).o("PowerManager service not found. Cannot acquire wakelock.");
            return;
        }
        String tag = "MoseyController";
        // Created once and reused, so later calls only raise the count.
        if (wakeLock == null) {
            // 1 = PowerManager.PARTIAL_WAKE_LOCK
            PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "MoseyController");
            newWakeLock.setReferenceCounted(true);
            wakeLock = newWakeLock;
            ((cmf) logger.b().I(438)).r("New Wakelock instance created for tag: %s.", tag);
        }
        try {
            PowerManager.WakeLock current = wakeLock;
            if (current != null) {
                // 45-minute timeout
                current.acquire(2700000L);
            }
            cmf api = (cmf) logger.b().I(435);
            PowerManager.WakeLock afterAcquire = wakeLock;
            api.z("Wakelock acquired (or count incremented) for tag: %s. Held: %b", tag,
                    afterAcquire != null ? Boolean.valueOf(afterAcquire.isHeld()) : null);
        } catch (SecurityException e) {
            ((cmf) ((cmf) logger.f()).g(e).I(436)).o("Permission DENIED. Add WAKE_LOCK permission to manifest");
        } catch (RuntimeException e) {
            ((cmf) ((cmf) logger.f()).g(e).I(437)).o("Error acquiring wakelock");
        }
    }
}
