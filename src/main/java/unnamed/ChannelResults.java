package unnamed;

/** kotlinx.coroutines.channels.ChannelResult's members under another descriptive name (see {@link ChannelUtils}). */
public final class ChannelResults {
  private ChannelResults() {}

  public static boolean isSuccess(Object result) {
    return ChannelUtils.isSuccess(result);
  }

  public static Throwable exceptionOf(Object result) {
    return ChannelUtils.getFailure(result);
  }
}
