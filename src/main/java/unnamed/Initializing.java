/*
 * Controller state that wraps the state being moved to. It is ready but neither busy nor
 * connected, and it takes its send and receive flags from that target. Equality and hashing depend
 * only on the target, whose hashCode is called directly, so the target must be non-null.
 */
package unnamed;

public final class Initializing implements MoseyController {
  public final MoseyController target;

  public Initializing(MoseyController moseyController) {
    this.target = moseyController;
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
    return true;
  }

  @Override
  public boolean isReceive() {
    return this.target.isReceive();
  }

  @Override
  public boolean isSend() {
    return this.target.isSend();
  }

  /**
   * MimeUtils derives the station state from this wrapper, not from the target.
   */
  @Override
  public MoseyController toStaState() {
    return MimeUtils.toStaState(this);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof Initializing)) {
      return false;
    }
    Initializing initializing = (Initializing) object;
    return Closeables.equal(this.target, initializing.target);
  }

  @Override
  public int hashCode() {
    return this.target.hashCode();
  }

  @Override
  public String toString() {
    return "Initializing(target=" + this.target + ")";
  }
}
