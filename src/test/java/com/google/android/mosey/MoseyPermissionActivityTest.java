/*
 * Drives the permission activity under Robolectric and checks which runtime permissions it asks
 * for, in what order and under which request code, and how it finishes. Each test grants
 * permissions on the application's shadow first, then creates the activity, which makes its first
 * request or finishes during creation. Where a dialog answer is needed, the test grants whatever
 * should count as allowed and then feeds the answer back through `answer`. Asking happens in two
 * rounds: code 1 for the foreground set, then code 2 for background location alone.
 */
package com.google.android.mosey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MoseyPermissionActivityTest {
  private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
  private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
  private static final String BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION";
  /**
   * `assertArrayEquals` compares element by element, so the first request must name these six in
   * exactly this order.
   */
  private static final String[] FOREGROUND = {
    COARSE,
    FINE,
    "android.permission.BLUETOOTH_SCAN",
    "android.permission.BLUETOOTH_ADVERTISE",
    "android.permission.NEARBY_WIFI_DEVICES",
    "android.permission.ACCESS_MEDIA_LOCATION",
  };

  /**
   * Grants on the application's shadow, so the activity's permission checks see them; grants from
   * repeated calls within one test add up.
   */
  private static void grant(String... permissions) {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(permissions);
  }

  /** Hands the permission dialog's answer back the way the framework does; the grants stand as set. */
  private static void answer(Activity activity, int requestCode, String[] permissions) {
    // The results array is zero-filled with one entry per name, so the two extras have the same
    // length.
    Intent data = new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[permissions.length]);
    // `dispatchRequestPermissionsResult` is private to `Activity`, so reflection reaches it with
    // the exact parameter types.
    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
        ClassParameter.from(int.class, requestCode), ClassParameter.from(Intent.class, data));
  }

  private static Activity start() {
    // The activity is only created, never started or resumed, so any request or finish the tests
    // see comes from creation.
    ActivityController<MoseyPermissionActivity> controller =
        Robolectric.buildActivity(MoseyPermissionActivity.class).create();
    return controller.get();
  }

  @Test
  public void everythingGranted_finishesOkWithoutRequest() {
    grant(FOREGROUND);
    grant(BACKGROUND);
    Activity activity = start();
    assertNull(shadowOf(activity).getLastRequestedPermission());
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }

  @Test
  public void foregroundMissing_requestsThemFirst_thenBackgroundAlone() {
    Activity activity = start();
    PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
    assertEquals(1, first.requestCode);
    assertArrayEquals(FOREGROUND, first.requestedPermissions);
    // This repeats the array check in plain terms: background location is never bundled into the
    // first round.
    assertFalse(Arrays.asList(first.requestedPermissions).contains(BACKGROUND));

    grant(FOREGROUND);
    // The foreground permissions are granted before the answer, so the activity moves on to the
    // second round.
    answer(activity, 1, first.requestedPermissions);
    PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
    assertEquals(2, second.requestCode);
    assertArrayEquals(new String[] {BACKGROUND}, second.requestedPermissions);
    assertFalse(activity.isFinishing());

    // Background location was never granted, so this round ends the activity with
    // `RESULT_CANCELED`.
    answer(activity, 2, second.requestedPermissions);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
  }

  @Test
  public void onlyBackgroundMissing_asksForItAlone() {
    grant(FOREGROUND);
    Activity activity = start();
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(2, request.requestCode);
    assertArrayEquals(new String[] {BACKGROUND}, request.requestedPermissions);
  }

  @Test
  public void locationDeniedInFirstRound_cancelsWithoutAskingForBackground() {
    Activity activity = start();
    PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
    answer(activity, 1, first.requestedPermissions);
    // The last request still carries code 1, which shows no background request followed.
    assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
  }
}
