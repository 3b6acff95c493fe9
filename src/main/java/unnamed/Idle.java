/*
 * A stateless singleton MoseyController whose every status query answers false, so callers see no
 * busy, connected, ready, receive or send link.
 */
package unnamed;

/** No client needs the link: Mosey is stopped. */
public final class Idle implements MoseyController {
  public static final Idle INSTANCE = new Idle();

  private Idle() {
  }

  @Override
  public boolean isBusy() {
    return false;
  }

  @Override
  public boolean isConnected() {
    return false;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean isReceive() {
    return false;
  }

  @Override
  public boolean isSend() {
    return false;
  }

  /**
   * Idle has no separate station-mode form, so the conversion hands back this same instance.
   */
  @Override
  public MoseyController toStaState() {
    return this;
  }

  @Override
  public String toString() {
    return "Idle";
  }
}
