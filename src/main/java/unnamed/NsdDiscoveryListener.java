/*
 * Receives NsdManager discovery callbacks and turns found and lost services into actions sent to
 * the provider's actor channel, so these callbacks only log and enqueue. A failed discovery start
 * sends ResetAction, while discovery start, stop and stop failure are only logged. Each send uses
 * trySend, and when ChannelUtils.c rejects its result the callback logs that the channel is closed
 * instead of waiting.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {

  final NsdSendProvider sendProvider;

  public NsdDiscoveryListener(NsdSendProvider sendProvider) {
    this.sendProvider = sendProvider;
  }

  @Override
  public void onDiscoveryStarted(String serviceType) {
    LogBuilder logBuilder = (LogBuilder) NsdSendProvider.log.e()
        .I(480);

    logBuilder.o("NSD discovery started.");
  }

  @Override
  public void onDiscoveryStopped(String serviceType) {
    LogBuilder logBuilder = (LogBuilder) NsdSendProvider.log.e()
        .I(481);

    logBuilder.o("NSD discovery stopped.");
  }

  @Override
  public void onServiceFound(NsdServiceInfo serviceInfo) {
    Logger log = NsdSendProvider.log;
    LogBuilder logBuilder = (LogBuilder) log.e()
        .I(482);

    logBuilder.r("NSD service found: %s. Forwarding to actor for resolution.", serviceInfo);
    NsdServiceFoundAction action = new NsdServiceFoundAction(serviceInfo);

    NsdSendProvider sendProvider = this.sendProvider;

    // trySend returns a result at once instead of suspending the callback thread; the result is
    // checked next.
    Object sendResult = ChannelCalls.trySend(sendProvider.actorChannel, action);
    if (!ChannelUtils.c(sendResult)) {
      log = NsdSendProvider.log;
      LogBuilder failureLog = (LogBuilder) log.f().I(483);

      failureLog.o("Failed to send NsdServiceFound action. Actor channel is closed.");
    }
  }

  @Override
  public void onServiceLost(NsdServiceInfo serviceInfo) {
    Logger log = NsdSendProvider.log;
    LogBuilder logBuilder = (LogBuilder) log.e()
        .I(484);

    logBuilder.r("NSD service lost: %s", serviceInfo);
    NsdServiceLostAction action = new NsdServiceLostAction(serviceInfo);

    NsdSendProvider sendProvider = this.sendProvider;

    Object sendResult = ChannelCalls.trySend(sendProvider.actorChannel, action);
    if (!ChannelUtils.c(sendResult)) {
      log = NsdSendProvider.log;
      LogBuilder failureLog = (LogBuilder) log.f().I(485);

      failureLog.o("Failed to send NsdServiceLost action. Actor channel is closed.");
    }
  }

  @Override
  public void onStartDiscoveryFailed(String serviceType, int errorCode) {
    Logger log = NsdSendProvider.log;
    LogBuilder logBuilder = (LogBuilder) log.f()
        .I(486);

    logBuilder.p("NSD start discovery failed: %s", errorCode);
    // A start failure asks the actor to reset through the shared ResetAction instead of forwarding
    // the error code, which is only logged.
    Object sendResult = ChannelCalls.trySend(sendProvider.actorChannel, ResetAction.INSTANCE);
    if (!ChannelUtils.c(sendResult)) {
      log = NsdSendProvider.log;
      LogBuilder failureLog = (LogBuilder) log.f().I(487);

      failureLog.o("Failed to send NsdStartDiscoveryFailed action. Actor channel is closed.");
    }
  }

  @Override
  public void onStopDiscoveryFailed(String serviceType, int errorCode) {
    Logger log = NsdSendProvider.log;
    LogBuilder logBuilder = (LogBuilder) log.f()
        .I(488);

    logBuilder.p("NSD stop discovery failed: %s", errorCode);
  }
}
