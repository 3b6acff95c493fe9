package unnamed;

/**
 * Stateless message with no fields. Every instance equals any other, and all share one fixed hash
 * and name.
 */
public final class StaChannelUpdate implements ContextMessage {
  private StaChannelUpdate() {
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof StaChannelUpdate)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -1822028995;
  }

  @Override
  public String toString() {
    return "StaChannelUpdate";
  }
}
