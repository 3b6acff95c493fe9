package unnamed;

/** The limits flags; {@link LimitsSourceImpl} holds their values. */
public interface LimitsSource {
    boolean isLimitA();

    boolean isLimitC();

    boolean isLimitD();

    boolean isLimitF();

    boolean isLimitG();

    boolean isLimitH();

    boolean isAsyncChecksumEnabled();

    boolean isActiveCallbackEnabled();
}
