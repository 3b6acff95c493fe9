package com.google.android.mosey;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoundedList;
import unnamed.CollectionUtils;
import unnamed.EqualityUtils;
import unnamed.ValuePair;

/**
 * An activity that requests the permissions required by the mosey service.
 *
 * <p>The background location permission is requested separately, after the other permissions and
 * only once a foreground location permission has been granted.
 */
public final class MoseyPermissionActivity extends Activity {

  /**
   * Order here is the order of the permission requests. ACCESS_BACKGROUND_LOCATION is listed but
   * is always split out and asked for on its own later.
   */
  private static final List<String> requiredPermissions;

  static {
    final List<String> builder = new BoundedList(10);
    builder.add("android.permission.ACCESS_COARSE_LOCATION");
    builder.add("android.permission.ACCESS_FINE_LOCATION");
    builder.add("android.permission.ACCESS_BACKGROUND_LOCATION");
    builder.add("android.permission.BLUETOOTH_SCAN");
    builder.add("android.permission.BLUETOOTH_ADVERTISE");
    builder.add("android.permission.NEARBY_WIFI_DEVICES");
    builder.add("android.permission.ACCESS_MEDIA_LOCATION");

    // ACCESS_LOCAL_NETWORK is only checked on SDK 37 and later. On earlier releases it can never
    // be reported as denied.
    if (Build.VERSION.SDK_INT >= 37) {
      builder.add("android.permission.ACCESS_LOCAL_NETWORK");
    }

    requiredPermissions = CollectionUtils.build(builder);
  }

  /**
   * Returns a list of permissions that have not been granted yet.
   *
   * @return A list of permissions that have not been granted yet.
   */
  private List<String> getDeniedPermissions() {
    // Holds every required permission not currently granted, including background location, in
    // requiredPermissions order.
    final List<String> deniedPermissions = new ArrayList<>();
    for (final String permission : requiredPermissions) {
      if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        deniedPermissions.add(permission);
      }
    }
    return deniedPermissions;
  }

  /**
   * Checks if any location permission (fine or coarse) is currently granted.
   *
   * @return {@code true} if at least one location permission is granted, {@code false} otherwise.
   */
  private boolean hasLocationPermission() {
    return checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
            == PackageManager.PERMISSION_GRANTED
        || checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
            == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Partitions a list of permissions into two groups: one for background location and one for all
   * other permissions.
   *
   * @param permissions The list of permissions to partition.
   * @return A pair where the first list contains all permissions except
   *     ACCESS_BACKGROUND_LOCATION and the second contains only ACCESS_BACKGROUND_LOCATION.
   */
  private static ValuePair partitionBackgroundPermissions(final List<String> permissions) {
    // Both lists keep the input order. On an empty input, both lists are empty.
    final List<String> nonBackgroundPermissions = new ArrayList<>();
    final List<String> backgroundPermissions = new ArrayList<>();
    for (final String p : permissions) {
      (EqualityUtils.areEqual(p, "android.permission.ACCESS_BACKGROUND_LOCATION")
              ? backgroundPermissions
              : nonBackgroundPermissions)
          .add(p);
    }
    return new ValuePair(nonBackgroundPermissions, backgroundPermissions);
  }

  /**
   * Requests the initial set of required permissions.
   *
   * <p>If all permissions are already granted, the activity finishes immediately with
   * {@link Activity#RESULT_OK}. Otherwise, it requests the necessary permissions from the system.
   * The background location permission is only requested here when it is the only one missing and
   * a location permission is already granted; without a location permission the activity finishes
   * with {@link Activity#RESULT_CANCELED}.
   *
   * @param savedInstanceState A Bundle containing the previously saved instance state.
   */
  @Override
  protected final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Returns with RESULT_OK, without any dialog, when nothing is missing.
    final List<String> deniedPermissions = getDeniedPermissions();
    if (deniedPermissions.isEmpty()) {
      setResult(Activity.RESULT_OK);
      finish();
      return;
    }

    final ValuePair partitionedPermissions = partitionBackgroundPermissions(deniedPermissions);
    final List<String> permissionsToRequest = (List<String>) partitionedPermissions.first;
    final List<String> deferredBackgroundPermissions =
        (List<String>) partitionedPermissions.second;
    // Background location is never requested together with the others. The case 1 handler decides
    // afterwards whether to ask for it.
    if (!permissionsToRequest.isEmpty()) {
      // Request code 1 selects the first branch of onRequestPermissionsResult.
      requestPermissions(permissionsToRequest.toArray(new String[0]), 1);
      return;
    }

    // Reached only when background location is the sole denied permission, because the denied list
    // is not empty here.
    if (!deferredBackgroundPermissions.isEmpty()) {
      // The background request is made only while fine or coarse location is held. Otherwise the
      // activity gives up with RESULT_CANCELED.
      if (hasLocationPermission()) {
        requestPermissions(deferredBackgroundPermissions.toArray(new String[0]), 2);
      } else {
        setResult(Activity.RESULT_CANCELED);
        finish();
      }
    }
  }

  /**
   * Handles the results of the permission requests.
   *
   * <p>Based on the {@code requestCode}, this method will:
   *
   * <ul>
   *   <li>For the first request ({@code 1}): If the background location permission is still
   *       missing and a location permission is granted, it requests the background location
   *       permission. Otherwise it finishes with {@link Activity#RESULT_OK} if every required
   *       permission is granted and {@link Activity#RESULT_CANCELED} if not.
   *   <li>For the second request ({@code 2}): It finishes with {@link Activity#RESULT_OK} if every
   *       required permission is granted and {@link Activity#RESULT_CANCELED} if not.
   * </ul>
   *
   * @param requestCode The integer request code originally supplied to {@link #requestPermissions}.
   * @param permissions The requested permissions. This should not be {@code null}.
   * @param grantResults The grant results for the corresponding permissions which is either {@link
   *     android.content.pm.PackageManager#PERMISSION_GRANTED} or {@link
   *     android.content.pm.PackageManager#PERMISSION_DENIED}. This should not be {@code null}.
   */
  @Override
  public final void onRequestPermissionsResult(
      final int requestCode,
      final String[] permissions,
      final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    switch (requestCode) {
      case 1 -> {
        // Rechecks every permission instead of reading grantResults, so partial grants are seen as
        // they now stand.
        final List<String> unGrantedPermissions = getDeniedPermissions();
        final ValuePair partitionedPermissions =
            partitionBackgroundPermissions(unGrantedPermissions);
        final List<String> deferredBackgroundPermissions =
            (List<String>) partitionedPermissions.second;
        // Second round: asks for background location only once a foreground location permission
        // was granted in the first round.
        if (!deferredBackgroundPermissions.isEmpty() && hasLocationPermission()) {
          requestPermissions(deferredBackgroundPermissions.toArray(new String[0]), 2);
          return;
        }
        // RESULT_OK requires every required permission, background location included. A denied
        // background request with no location permission ends as RESULT_CANCELED.
        setResult(unGrantedPermissions.isEmpty() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
      }
      case 2 -> {
        final List<String> deniedPermissions = getDeniedPermissions();
        // This is the final round, so no further request is made whatever was denied.
        setResult(deniedPermissions.isEmpty() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
      }
    }
  }
}
