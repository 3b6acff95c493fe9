/*
 * Exposes the channel default capacity, which kotlinx keeps behind an internal getter, as a plain
 * static int.
 */
package unnamed;

/** kotlinx.coroutines.channels.Channel.Factory: {@code a} is CHANNEL_DEFAULT_CAPACITY. */
public final class dzr {
  public static final int a = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

  private dzr() {}
}
