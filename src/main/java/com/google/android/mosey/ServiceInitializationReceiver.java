package com.google.android.mosey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Result.Failure;

import unnamed.CollectionUtils;
import unnamed.EqualityUtils;
import unnamed.LogBuilder;
import unnamed.LogTag;
import unnamed.MoseyClient;
import unnamed.MoseyClientFactory;
import unnamed.Result2;
import unnamed.UriUtils;

/**
 * A broadcast receiver that initializes the mosey service after a boot or app upgrade.
 *
 * <p>This receiver listens for the {@code BOOT_COMPLETED} and {@code MY_PACKAGE_REPLACED} system
 * broadcasts. When triggered, it checks for the availability of the mosey service. If the service
 * is available, it enables the {@code com.google.android.mosey.ExternalSharingService} component
 * and applies the reported gesture support. If the service is not available, it disables the same
 * component and turns gesture support off. This ensures that the service's enabled state always
 * reflects the current availability of mosey.
 */
public final class ServiceInitializationReceiver extends BroadcastReceiver {

  /**
   * One instance is shared by all broadcasts. It applies gesture support for both the available
   * and unavailable outcomes.
   */
  private static final UriUtils componentSwitcher = new UriUtils();

  public static final LogTag logger =
      LogTag.forClassName("com/google/android/mosey/ServiceInitializationReceiver");

  /**
   * Any action other than these two returns without touching component state.
   */
  @Override
  public final void onReceive(final Context context, final Intent intent) {
    // Used for first device bootup and app upgrade.
    if (!EqualityUtils.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")
        && !EqualityUtils.areEqual(
            intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
      return;
    }

    ((LogBuilder) logger.atInfo().withLogSite(176))
        .log("Boot completed, checking if mosey is available.");
    Object result;
    try {
      // Any Throwable from createClient is turned into a Failure, so an error never escapes
      // onReceive and counts as "not available".
      result = MoseyClientFactory.createClient();
    } catch (Throwable e) {
      result = CollectionUtils.createFailure(e);
    }
    final Throwable failure = Result2.exceptionOrNull(result);
    if (failure != null) {
      ((LogBuilder) ((LogBuilder) logger.atError()).withCause(failure).withLogSite(177))
          .log("Failed to check if mosey is available.");
    }
    // A Failure maps to null, so a failed check takes the disabling path below.
    final MoseyClient moseyClient = (MoseyClient) (result instanceof Failure ? null : result);
    if (moseyClient != null) {
      ((LogBuilder) logger.atInfo().withLogSite(179))
          .log("Mosey service is available, enabling mosey service.");
      UriUtils.setComponentEnabled(
          context, "com.google.android.mosey.ExternalSharingService", true);
      ((LogBuilder) logger.atDebug().withLogSite(180))
          .log("Gesture support: %s", moseyClient.isGestureSupported());
      componentSwitcher.updateGestureSupport(context, moseyClient.isGestureSupported());
      return;
    }
    ((LogBuilder) logger.atInfo().withLogSite(178))
        .log("Mosey service is not available, disabling mosey service.");
    UriUtils.setComponentEnabled(context, "com.google.android.mosey.ExternalSharingService", false);
    // Gesture support is forced off together with the component, so the two never disagree while
    // mosey is unavailable.
    componentSwitcher.updateGestureSupport(context, false);
  }
}
