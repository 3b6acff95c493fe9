/*
 * A Flag whose value can also be produced for a given Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextualProvider<T> extends Flag {
  Object provide(Context context);

  @Override
  T get();
}
