package unnamed;

/** The companion object of the compat classes (NsdManagerCompat, BluetoothLeAdvertiserCompat); it holds nothing. */
public final class CompatCompanion {
}
