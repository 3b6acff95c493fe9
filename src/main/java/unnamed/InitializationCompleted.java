/*
 * Stateless message shared through INSTANCE, which the static block creates. Any two instances
 * compare equal and share one fixed hash, so code may compare them by value rather than identity.
 */
package unnamed;

public final class InitializationCompleted implements ContextMessage {
  public static final InitializationCompleted INSTANCE;

  private InitializationCompleted() {
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof InitializationCompleted)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -358694246;
  }

  @Override
  public String toString() {
    return "InitializationCompleted";
  }

  /**
   * The static block uses this constructor; its int argument is ignored.
   */
  public InitializationCompleted(int unused) {
  }

  static {
    InitializationCompleted initializationCompleted = new InitializationCompleted(0);
    INSTANCE = initializationCompleted;
  }
}
