package com.google.android.mosey.shadows;

import android.net.Network;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNsdManager;

/**
 * Stands in for the NSD peers (mDNS on the link) that the host cannot reach. Over Robolectric's
 * ShadowNsdManager, which only records listeners, it answers as a one-link network where every
 * service registered in this process is seen: a registered service is reported found to each
 * discovery of its type (through the discovery's executor) and lost when it is unregistered, and a
 * resolve of a registered service answers at once with the loopback address ::1, the registered
 * port and TXT attributes. Registered in src/test/resources/robolectric.properties.
 */
@Implements(NsdManager.class)
public class ShadowNsdPeers extends ShadowNsdManager {
  private static final Map<NsdManager.RegistrationListener, NsdServiceInfo> services = new LinkedHashMap<>();
  private static final Map<NsdManager.DiscoveryListener, Discovery> discoveries = new LinkedHashMap<>();

  private static final class Discovery {
    final String serviceType;
    final Executor executor;

    Discovery(String serviceType, Executor executor) {
      this.serviceType = serviceType;
      this.executor = executor;
    }
  }

  @Implementation
  @Override
  protected void registerService(NsdServiceInfo serviceInfo, int protocolType, Executor executor, NsdManager.RegistrationListener listener) {
    super.registerService(serviceInfo, protocolType, executor, listener);
    synchronized (services) {
      services.put(listener, serviceInfo);
    }
    for (Map.Entry<NsdManager.DiscoveryListener, Discovery> entry : discoveriesOf(serviceInfo.getServiceType())) {
      entry.getValue().executor.execute(() -> entry.getKey().onServiceFound(found(serviceInfo)));
    }
  }

  @Implementation
  @Override
  protected void unregisterService(NsdManager.RegistrationListener listener) {
    super.unregisterService(listener);
    NsdServiceInfo serviceInfo;
    synchronized (services) {
      serviceInfo = services.remove(listener);
    }
    if (serviceInfo != null) {
      for (Map.Entry<NsdManager.DiscoveryListener, Discovery> entry : discoveriesOf(serviceInfo.getServiceType())) {
        entry.getValue().executor.execute(() -> entry.getKey().onServiceLost(found(serviceInfo)));
      }
    }
  }

  @Implementation
  @Override
  protected void discoverServices(String serviceType, int protocolType, Network network, Executor executor, NsdManager.DiscoveryListener listener) {
    super.discoverServices(serviceType, protocolType, network, executor, listener);
    synchronized (services) {
      discoveries.put(listener, new Discovery(serviceType, executor));
      for (NsdServiceInfo serviceInfo : services.values()) {
        if (sameType(serviceInfo.getServiceType(), serviceType)) {
          executor.execute(() -> listener.onServiceFound(found(serviceInfo)));
        }
      }
    }
  }

  @Implementation
  @Override
  protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
    super.stopServiceDiscovery(listener);
    synchronized (services) {
      discoveries.remove(listener);
    }
  }

  @Implementation
  @Override
  protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
    super.resolveService(serviceInfo, listener);
    NsdServiceInfo registered = null;
    synchronized (services) {
      for (NsdServiceInfo candidate : services.values()) {
        if (candidate.getServiceName().equals(serviceInfo.getServiceName())
            && sameType(candidate.getServiceType(), serviceInfo.getServiceType())) {
          registered = candidate;
        }
      }
    }
    removeResolveListener(listener);
    if (registered == null) {
      listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR);
      return;
    }
    NsdServiceInfo resolved = found(registered);
    try {
      resolved.setHost(InetAddress.getByName("::1"));
    } catch (UnknownHostException e) {
      throw new IllegalStateException(e);
    }
    resolved.setPort(registered.getPort());
    for (Map.Entry<String, byte[]> attribute : registered.getAttributes().entrySet()) {
      resolved.setAttribute(attribute.getKey(), attribute.getValue());
    }
    listener.onServiceResolved(resolved);
  }

  /** How many services are registered and how many browses run (a host's check that all has stopped). */
  public static int registeredCount() {
    synchronized (services) {
      return services.size();
    }
  }

  public static int discoveryCount() {
    synchronized (services) {
      return discoveries.size();
    }
  }

  @Resetter
  public static void reset() {
    ShadowNsdManager.reset();
    synchronized (services) {
      services.clear();
      discoveries.clear();
    }
  }

  /** What a browse reports: the service's name and type, not yet its address. */
  private static NsdServiceInfo found(NsdServiceInfo serviceInfo) {
    NsdServiceInfo info = new NsdServiceInfo();
    info.setServiceName(serviceInfo.getServiceName());
    info.setServiceType(serviceInfo.getServiceType());
    return info;
  }

  private static List<Map.Entry<NsdManager.DiscoveryListener, Discovery>> discoveriesOf(String serviceType) {
    List<Map.Entry<NsdManager.DiscoveryListener, Discovery>> matching = new ArrayList<>();
    synchronized (services) {
      for (Map.Entry<NsdManager.DiscoveryListener, Discovery> entry : discoveries.entrySet()) {
        if (sameType(entry.getValue().serviceType, serviceType)) {
          matching.add(entry);
        }
      }
    }
    return matching;
  }

  /** Service types compare without the trailing dot the platform may add. */
  private static boolean sameType(String first, String second) {
    return strip(first).equals(strip(second));
  }

  private static String strip(String serviceType) {
    return serviceType.endsWith(".") ? serviceType.substring(0, serviceType.length() - 1) : serviceType;
  }
}
