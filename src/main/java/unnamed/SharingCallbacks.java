package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

/**
 * Listener type that SharingService obtains from createListener, then registers in onCreate and
 * unregisters in onDestroy.
 */
public interface SharingCallbacks {
  int getAcceptance(ShareTarget shareTarget);

  int getRejection(ShareTarget shareTarget);

  int getCancellation(ShareTarget shareTarget);

  int onIntroduction(String endpoint, ShareTarget shareTarget, StatusCallback startCallback);

  int getPendingCount();

  /**
   * Advertising and discovery each have a start and a matching stop that takes the same options
   * object.
   */
  int startAdvertising(AdvertisingOptions advertisingOptions, StatusCallback startCallback);

  int startDiscovery(DiscoveryListener discoveryCallback, DiscoveryOptions discoveryOptions);

  int getState();

  int getProgress();

  int stopAdvertising(AdvertisingOptions advertisingOptions);

  int stopDiscovery(DiscoveryOptions discoveryOptions);

  void onAccept(ShareTarget shareTarget);

  void onRemove(String deviceName);

  void onUpdate(String deviceName, StatusCallback callback);

  void onReset();

  void onProgressUpdate(ShareTarget target, int[] progress);
}
