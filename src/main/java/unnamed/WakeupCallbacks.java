/*
 * Holds one shared WakeupAdvertiseCallback, created when the class loads.
 */
package unnamed;

public final class WakeupCallbacks {
    public static final WakeupAdvertiseCallback callback = new WakeupAdvertiseCallback();
}
