/*
 * Checks that IMoseyService calls survive marshalling. A DeviceMoseyService is wrapped so the
 * client receives a proxy, every call goes through Parcels, and the parameters the device recorded
 * are compared with the ones sent.
 */
package com.google.android.moseyservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMoseyServiceTest {

  /** A service in another process: the binder holds no local interface, so calls are marshalled. */
  private static IBinder remote(IMoseyService.Stub service) {
    // A plain Binder has no attached interface, so asInterface cannot hand back the stub itself
    // and builds the Parcel-based proxy. onTransact passes each transaction on to the real stub's
    // transact.
    return new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
          throws RemoteException {
        return service.transact(code, data, reply, flags);
      }
    };
  }

  @Test
  public void callsToARemoteServiceCarryTheirParamsBothWays() throws RemoteException {
    DeviceMoseyService device = new DeviceMoseyService(2, true);
    IMoseyService service = IMoseyService.Stub.asInterface(remote(device));
    IBinder token = new Binder();
    StartMoseyParam start = new StartMoseyParam();
    start.channels = new int[] {149, 44};
    start.binder = token;
    // Integer.MAX_VALUE checks that the top of the int range comes through, not just small values.
    start.maxSyntheticMdnsResponses = Integer.MAX_VALUE;
    start.startMoseyConfig = new byte[] {1, 2};
    UpdateMoseyParam update = new UpdateMoseyParam();
    update.countryCode = "JP";
    update.updateMoseyConfig = new byte[] {3};

    assertEquals(2, service.getInterfaceVersion());
    assertTrue(service.queryMoseyHardwareCapability().isGestureSupported);
    service.start(start);
    service.update(update);
    service.stop(new StopMoseyParam());

    // starts, updates and stops are what the device recorded on its side of each transaction.
    StartMoseyParam started = device.starts.get(0);
    assertArrayEquals(new int[] {149, 44}, started.channels);
    // assertSame: within this process, the test expects the very same binder object back, not an
    // equal copy.
    assertSame(token, started.binder);
    assertEquals(Integer.MAX_VALUE, started.maxSyntheticMdnsResponses);
    assertArrayEquals(new byte[] {1, 2}, started.startMoseyConfig);
    assertEquals("JP", device.updates.get(0).countryCode);
    assertArrayEquals(new byte[] {3}, device.updates.get(0).updateMoseyConfig);
    assertEquals(1, device.stops.size());
  }
}
