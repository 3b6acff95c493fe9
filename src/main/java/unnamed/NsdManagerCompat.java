/*
 * Wraps NsdManager for service discovery and registration and pairs each listener with its own
 * Wi-Fi multicast lock while that listener is active. Start calls first check local-network
 * access, then take the lock, and release it if NsdManager rejects the listener with
 * IllegalArgumentException. Stop and unregister release the lock in a finally block. The four
 * listener methods are synchronized on the instance, which is what guards the lock map.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Network;
import android.net.nsd.DiscoveryRequest;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.ArrayMap;

import java.util.Map;

public final class NsdManagerCompat {

  /**
   * Keeps the application context rather than the one passed in. The getClass calls make a null
   * context or a null service throw NullPointerException here.
   */
  public NsdManagerCompat(Context context) {
      Context applicationContext = context.getApplicationContext();
      applicationContext.getClass();
      this.context = applicationContext;
      this.multicastLocks = new ArrayMap<>();
      Object systemService = this.context.getSystemService("servicediscovery");
      systemService.getClass();
      this.nsdManager = (NsdManager) systemService;
  }

    public final synchronized boolean discoverServices(Network network, NsdManager.DiscoveryListener listener) {
      // The value 1 is passed both as the discovery protocol and as the request flags. As a
      // protocol, 1 is NsdManager.PROTOCOL_DNS_SD.
      int acquired = 1;
      listener.getClass();

      if (!isLocalNetworkAccessAllowed()) {
        ((cmf)logger.g().I(228)).o("Bypassing discoverServices because ACCESS_LOCAL_NETWORK is missing.");
        return false;
      }
      final NsdManager mgr = this.nsdManager;
      final String serviceType = "_airdrop._tcp";

      try {
          // A listener that is already in the map keeps its existing lock instead of getting a
          // second one.
          acquireMulticastLock(listener);

          // SDK 37 and later build a DiscoveryRequest. Earlier levels use the overload that takes
          // the service type, protocol, network and executor.
          if (Build.VERSION.SDK_INT >= 37) {
              DiscoveryRequest.Builder builder = new DiscoveryRequest.Builder(serviceType);
              // setFlags is newer than the API level this is built against.
              try {
                  DiscoveryRequest.Builder.class.getMethod("setFlags", int.class).invoke(builder, acquired);
              } catch (ReflectiveOperationException e) {
                  throw new IllegalStateException(e);
              }

              // Without a network the request is left unbound to any particular network.
              if (network != null) {
                  builder.setNetwork(network);
              }
              DiscoveryRequest req = builder.build();
              // Listener callbacks run on the app's main-thread executor.
              mgr.discoverServices(req, this.context.getMainExecutor(), listener);
          } else {
              mgr.discoverServices(serviceType, acquired, network,
                      this.context.getMainExecutor(), listener);
          }
          ((cmf)logger.e().I(226)).o("Started nsd discover service successfully.");

          return true;
      } catch (IllegalArgumentException illegalArgument) {
          releaseMulticastLock(listener);
          ((cmf)logger.e().I(227)).o("Failed to start nsd discover service.");
          return false;
      }
  }

  public final synchronized boolean stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
      listener.getClass();

      final NsdManager mgr = this.nsdManager;

      try {
          // The lock is released in the finally block whether or not NsdManager accepted the stop,
          // so a rejected listener also loses its lock.
          mgr.stopServiceDiscovery(listener);
          ((cmf)logger.e().I(238)).o("Stopped nsd discover service successfully.");

          return true;
          } catch (IllegalArgumentException illegal) {
            ((cmf)logger.e().I(239)).o("Failed to stop nsd discover service.");

            return false;
        } finally {
          releaseMulticastLock(listener);
        }
  }

  public final synchronized boolean unregisterService(NsdRegistrationListener registrationListener) {
      registrationListener.getClass();

      final NsdManager mgr = this.nsdManager;
      boolean unregistered = false;

      try {
          mgr.unregisterService(registrationListener);
          unregistered = true;
      } catch (IllegalArgumentException illegal) {
          // The listener was not registered.
      } finally {
          releaseMulticastLock(registrationListener);
      }
      return unregistered;
  }

    public final synchronized boolean registerService(NsdServiceInfo serviceInfo, NsdRegistrationListener registrationListener) {
      registrationListener.getClass();

      if (!isLocalNetworkAccessAllowed()) {
        ((cmf)logger.g().I(233)).o("Bypassing registerService because ACCESS_LOCAL_NETWORK is missing.");
        return false;
      }
      final NsdManager mgr = this.nsdManager;

      try {
        acquireMulticastLock(registrationListener);
        // Protocol 1 is NsdManager.PROTOCOL_DNS_SD. Registration results arrive through the
        // listener, and the lock stays held until unregisterService.
        mgr.registerService(serviceInfo, 1, registrationListener);

        return true;
      } catch (IllegalArgumentException illegal) {
        releaseMulticastLock((Object)registrationListener);
        return false;
      }
    }

  /**
   * Below SDK 37 this returns true. From 37, a tethering module at or above the minimum version
   * code counts as allowed without a permission check. An older module, or a missing one (treated
   * as version 0), needs ACCESS_LOCAL_NETWORK granted: for example, 371020919 triggers
   * checkSelfPermission, and any result other than 0 (PERMISSION_GRANTED) returns false.
   */
  public final boolean isLocalNetworkAccessAllowed() {
      final long version = Build.VERSION.SDK_INT;
      if (version >= 37) {
          PackageInfo packageInfo;
          int granted;
          long versionCode;
          final Context ctx = this.context;
          try {
              PackageManager manager = ctx.getPackageManager();
              packageInfo = manager.getPackageInfo("com.google.android.tethering",
                      PackageManager.PackageInfoFlags.of(1073741824));
              versionCode = packageInfo.getLongVersionCode();

          } catch (PackageManager.NameNotFoundException exc) {
              ((cmf) ((cmf) logger.g()).g(exc).I(232)).o("Tethering module not found");
              versionCode = 0;
          }
          if (versionCode < MINIMUM_GOOGLE_TETHERING_MODULE_VERSION_CODE_FOR_GRANT) {
              final String permission = "android.permission.ACCESS_LOCAL_NETWORK";
              granted = ctx.checkSelfPermission(permission);
              if (granted != 0) {
                  return false;
              }
          }
      }
      return true;
  }

  /**
   * Creates at most one lock per listener object, named after its hash code. Reference counting is
   * off, so a single release frees the lock. If the wifi service is not a WifiManager, nothing is
   * acquired or stored, and the later release finds nothing.
   */
  private final void acquireMulticastLock(Object listener) {
      WifiManager manager;
      int lockHash;
      WifiManager.MulticastLock lock;
      final Context content;
      Object obj = listener;
      if (!this.multicastLocks.containsKey(obj)) {
          final String name = "wifi";
          content = this.context;
          final Object systemService = content.getSystemService(name);
          if (systemService instanceof WifiManager) {
              manager = (WifiManager) systemService;
          } else {
              manager = null;
          }
          lock = null;
          if (manager != null) {
              lockHash = obj.hashCode();
              lock = manager.createMulticastLock("mosey-" + lockHash);
              lock.setReferenceCounted(false);
          } else {
              lock = null;
          }
          if (lock != null) {
              lock.acquire();
              this.multicastLocks.put(obj, lock);
              ((cmf) logger.e().I(225)).p("NsdManagerCompat acquired multicast lock %d.", obj.hashCode());
          }
      }
  }

  private final void releaseMulticastLock(Object listener) {
      Object obj = listener;
      // Removing the entry first makes a repeated release for the same listener a no-op.
      final WifiManager.MulticastLock lock = (WifiManager.MulticastLock) this.multicastLocks.remove(obj);

      if (lock == null) {
          return;
      }

      lock.release();
      ((cmf) logger.e().I(234)).p(
              "NsdManagerCompat released multicast lock %d.",
              listener.hashCode()
      );
  }

  public final NsdManager nsdManager;
  private final Context context;
  /**
   * Maps each listener to its held lock. ArrayMap is not thread-safe, and it is touched only from
   * within the synchronized methods.
   */
  private final Map multicastLocks;
  public static final CompatCompanion LOCK = new CompatCompanion();
  public static final cmg logger = cmg.k("com/google/android/mosey/compat/NsdManagerCompat");
  private static final long MINIMUM_GOOGLE_TETHERING_MODULE_VERSION_CODE_FOR_GRANT = 371020920L;

}
