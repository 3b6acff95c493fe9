package unnamed;

/** The start job could not bring the link up: an Initializing state falls back to Idle. */
public final class InitializationFailed implements ContextMessage {
  public final Throwable cause;

  public InitializationFailed(Throwable cause) {
    this.cause = cause;
  }

  @Override
  public String toString() {
    return "InitializationFailed(cause=" + cause + ")";
  }
}
