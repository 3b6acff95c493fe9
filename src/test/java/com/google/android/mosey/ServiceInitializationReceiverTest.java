/*
 * Checks how the app reacts to boot and package-replaced broadcasts under Robolectric. When a
 * platform mosey service is registered, the ExternalSharingService component is enabled and the
 * service's gesture flag is stored in the "mosey_service" preferences. When no service is
 * registered, both are switched off. Each test sets up the service manager, sends the broadcast
 * and idles the main looper, so delivery is finished before the component state and preference are
 * read.
 */
package com.google.android.mosey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.google.android.moseyservice.DeviceMoseyService;
import com.google.android.moseyservice.IMoseyService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceInitializationReceiverTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final ComponentName sharingService =
      new ComponentName(context, "com.google.android.mosey.ExternalSharingService");

  /**
   * Registers a DeviceMoseyService under its name and marks that name declared. The first
   * constructor argument is the interface version, 2 here, and the second is the gesture flag the
   * tests expect to see copied into preferences.
   */
  private static void declareService(boolean gestureSupported) {
    ShadowServiceManager.addBinderService(DeviceMoseyService.NAME, IMoseyService.class,
        new DeviceMoseyService(2, gestureSupported));
    ShadowServiceManager.setServiceDeclaredOrNot(DeviceMoseyService.NAME, true);
  }

  private void broadcast(String action) {
    context.sendBroadcast(new Intent(action));
    // Delivery goes through the main looper; without this idle, the assertions would read state
    // before the broadcast was handled.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Answers one of PackageManager's COMPONENT_ENABLED_STATE_* values; DEFAULT means the state was
   * never set.
   */
  private int sharingServiceState() {
    return context.getPackageManager().getComponentEnabledSetting(sharingService);
  }

  /**
   * Reads false when the key is missing, so assertFalse here cannot tell an absent key from a
   * stored false; the last test uses contains to tell them apart.
   */
  private boolean gestureSupported() {
    return context.getSharedPreferences("mosey_service", Context.MODE_PRIVATE)
        .getBoolean("gesture_supported", false);
  }

  @Test
  public void bootWithTheServiceEnablesSharingAndAppliesGestureSupport() {
    declareService(true);

    broadcast(Intent.ACTION_BOOT_COMPLETED);

    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, sharingServiceState());
    assertTrue(gestureSupported());
  }

  @Test
  public void bootWithoutTheServiceDisablesSharingAndGestureSupport() {
    // Both start out enabled and true, so the assertions show that the boot broadcast actively
    // turns them off rather than leaving defaults.
    context.getPackageManager().setComponentEnabledSetting(sharingService,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    context.getSharedPreferences("mosey_service", Context.MODE_PRIVATE)
        .edit().putBoolean("gesture_supported", true).commit();

    broadcast(Intent.ACTION_BOOT_COMPLETED);

    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, sharingServiceState());
    assertFalse(gestureSupported());
  }

  @Test
  public void packageReplacedActsLikeBoot() {
    declareService(false);

    broadcast(Intent.ACTION_MY_PACKAGE_REPLACED);

    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, sharingServiceState());
    assertFalse(gestureSupported());
  }

  @Test
  public void anotherActionChangesNothing() {
    declareService(true);

    // Calls onReceive directly, skipping delivery, so an action the receiver does not handle is
    // checked without depending on which actions reach it by broadcast.
    new ServiceInitializationReceiver().onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));

    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, sharingServiceState());
    assertFalse(context.getSharedPreferences("mosey_service", Context.MODE_PRIVATE)
        .contains("gesture_supported"));
  }
}
