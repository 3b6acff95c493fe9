package unnamed;

import android.os.Handler;

/** kotlinx.coroutines.android.HandlerContext of the second build; the same class as {@link HandlerDispatcher}. */
public final class dmp extends HandlerDispatcher {
  public dmp(Handler handler, String name) {
    super(handler, name, false);
  }
}
