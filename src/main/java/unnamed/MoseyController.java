package unnamed;

/**
 * A state of the link controller (HttpClientFactory.currentState): Idle, Initializing (start under
 * way towards its target), PrepareBestChannel / PrepareAnyChannel / OnBestChannel (link up, no
 * peer), InUse (link up with peers). Connected states have the link up; a send waits for one.
 */
public interface MoseyController {
  /** Transfers run: the controller holds its wake lock. */
  boolean isBusy();

  /** The link is up. */
  boolean isConnected();

  boolean isReady();

  /** A client receives. */
  boolean isReceive();

  /** A client discovers or sends. */
  boolean isSend();

  /** The state the link is headed for: an Initializing state's target, else the state itself. */
  MoseyController toStaState();

  /** Whether a send may talk to a peer: the link is up (the predicate a send waits on). */
  default boolean observeCountryCode() {
    return isConnected();
  }

  /** {@link #toStaState} under the name HoppingEventLoop calls. */
  default MoseyController effective() {
    return toStaState();
  }

  /** {@link #isSend} under the name HoppingEventLoop calls. */
  default boolean isTransmitting() {
    return isSend();
  }

  /** {@link #isReceive} under the name HoppingEventLoop calls. */
  default boolean isReceiving() {
    return isReceive();
  }

  /** {@link #isConnected} under the name HoppingEventLoop calls. */
  default boolean isStarted() {
    return isConnected();
  }

  /** {@link #isBusy} under the name HoppingEventLoop calls. */
  default boolean holdsWakeLock() {
    return isBusy();
  }
}
