package unnamed;

/** The controller states' shared helper. */
public final class MimeUtils {
  private MimeUtils() {
  }

  /** The state the link is headed for: an Initializing state's target, else the state itself. */
  public static MoseyController toStaState(MoseyController state) {
    return state instanceof Initializing ? ((Initializing) state).target : state;
  }
}
