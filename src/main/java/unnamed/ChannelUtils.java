package unnamed;

import kotlinx.coroutines.channels.ChannelResult;

/**
 * kotlinx.coroutines.channels.ChannelResult under a descriptive name: {@code new ChannelUtils(raw)}
 * boxes a raw result (for logging), and the statics read one (a raw result is a failure when it is a
 * ChannelResult.Failed, and carries a cause when it is a ChannelResult.Closed).
 */
public final class ChannelUtils {
  private final Object holder;

  public ChannelUtils(Object holder) {
    this.holder = holder;
  }

  public static boolean isSuccess(Object result) {
    return !(result instanceof ChannelResult.Failed);
  }

  /** isSuccess under its short name. */
  public static boolean c(Object result) {
    return isSuccess(result);
  }

  /** isSuccess under another name. */
  public static boolean succeeded(Object result) {
    return isSuccess(result);
  }

  /** isSuccess under another name. */
  public static boolean isSent(Object result) {
    return isSuccess(result);
  }

  /** exceptionOrNull. */
  public static Throwable getFailure(Object result) {
    return result instanceof ChannelResult.Closed ? ((ChannelResult.Closed) result).cause : null;
  }

  @Override
  public String toString() {
    if (holder instanceof ChannelResult.Closed) {
      return "Closed(" + ((ChannelResult.Closed) holder).cause + ")";
    }
    return holder instanceof ChannelResult.Failed ? "Failed" : "Value(" + holder + ")";
  }
}
