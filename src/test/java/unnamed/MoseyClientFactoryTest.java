/*
 * Declares binder services in Robolectric's ShadowServiceManager and checks which MoseyClient
 * MoseyClientFactory.createClient returns. A declared DeviceMoseyService gives an AidlMoseyClient,
 * and a declared PixelMoseyClient.SERVICE_NAME gives a PixelMoseyClient. With nothing declared,
 * the result is null. DeviceMoseyService keeps the start, update and stop calls it receives in
 * lists, so the first test can check that the client passes its arguments on.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.RemoteException;
import com.google.android.moseyservice.DeviceMoseyService;
import com.google.android.moseyservice.IMoseyService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MoseyClientFactoryTest {

  /**
   * Adds the service as the binder for DeviceMoseyService.NAME and also marks that name declared;
   * the version and gesture flag given here are what the client later reports.
   */
  private static DeviceMoseyService declare(int version, boolean gestureSupported) {
    DeviceMoseyService service = new DeviceMoseyService(version, gestureSupported);
    ShadowServiceManager.addBinderService(DeviceMoseyService.NAME, IMoseyService.class, service);
    ShadowServiceManager.setServiceDeclaredOrNot(DeviceMoseyService.NAME, true);
    return service;
  }

  @Test
  public void declaredServiceGivesAnAidlClientThatPassesItsCallsOn() throws RemoteException {
    DeviceMoseyService service = declare(2, true);

    MoseyClient client = MoseyClientFactory.createClient();

    assertTrue(client instanceof AidlMoseyClient);
    // Version 2 yields the tag "A2" and update support; the version 1 test below expects neither
    // update nor gesture support.
    assertEquals("A2", client.getVersionTag());
    assertTrue(client.isGestureSupported());
    assertTrue(client.supportsUpdate());
    client.start(new int[] {149}, new Binder(), new byte[] {7});
    client.update("US", new byte[] {9});
    client.stop();
    assertArrayEquals(new int[] {149}, service.starts.get(0).channels);
    // start was given no response limit, so Integer.MAX_VALUE is what AidlMoseyClient itself
    // passes to the service.
    assertEquals(Integer.MAX_VALUE, service.starts.get(0).maxSyntheticMdnsResponses);
    assertEquals("US", service.updates.get(0).countryCode);
    assertEquals(1, service.stops.size());
  }

  @Test
  public void versionOneServiceTakesNoUpdate() {
    declare(1, false);

    MoseyClient client = MoseyClientFactory.createClient();

    assertFalse(client.supportsUpdate());
    assertFalse(client.isGestureSupported());
  }

  @Test
  public void pixelServiceGivesAPixelClientWithoutGestureSupport() {
    // createNullProxy gives an IMoseyService2 whose methods return default values; only the
    // declared name matters for picking the client type.
    ShadowServiceManager.addBinderService(PixelMoseyClient.SERVICE_NAME, IMoseyService2.class,
        ReflectionHelpers.createNullProxy(IMoseyService2.class));
    ShadowServiceManager.setServiceDeclaredOrNot(PixelMoseyClient.SERVICE_NAME, true);

    MoseyClient client = MoseyClientFactory.createClient();

    assertTrue(client instanceof PixelMoseyClient);
    assertFalse(client.isGestureSupported());
  }

  @Test
  public void noDeclaredServiceGivesNull() {
    assertNull(MoseyClientFactory.createClient());
  }
}
