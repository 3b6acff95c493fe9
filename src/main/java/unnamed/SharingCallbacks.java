package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * Listener type that SharingService obtains from createListener, then registers in onCreate and
 * unregisters in onDestroy. Each member is one operation of IExternalSharingProvider, under the
 * name the binders log for it; the int results are Status codes (0 ok, 13 error).
 */
public interface SharingCallbacks {
  int accept(ShareTarget shareTarget);

  int cancel(ShareTarget shareTarget);

  int deny(ShareTarget shareTarget);

  int send(String endpoint, ShareTarget shareTarget, TransferEventListener transferListener);

  int shutdown();

  /**
   * Advertising and discovery each have a start, an update of the options and a stop.
   */
  int startAdvertising(AdvertisingOptions advertisingOptions, TransferEventListener transferListener);

  int startDiscovery(DiscoveryEventListener discoveryListener, DiscoveryOptions discoveryOptions);

  int stopAdvertising();

  int stopDiscovery();

  int updateAdvertisingOptions(AdvertisingOptions advertisingOptions);

  int updateDiscoveryOptions(DiscoveryOptions discoveryOptions);

  void open(ShareTarget shareTarget);

  void setDownloadDirectory(String directory);

  void startListening(String path, TransferEventListener transferListener);

  void stopListening();

  void validatePin(ShareTarget target, int[] pin);
}
