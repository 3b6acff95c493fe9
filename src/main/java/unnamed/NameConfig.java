/*
 * Holds fixed flags and a tracker together with a name that is resolved lazily from the provider
 * on first request and cached. A null result is not cached, so the next call asks the provider
 * again, and concurrent first calls may each call the provider.
 */
package unnamed;

import android.content.Context;

public final class NameConfig {
  private final NameProvider nameProvider;
  public final boolean enabled;
  public final boolean strict;
  public final boolean legacy;
  public final Tracker tracker;
  private volatile String cachedName;

  public NameConfig(NameProvider nameProvider, boolean enabled, boolean strict, boolean legacy, Tracker tracker) {
    this.cachedName = null;
    this.nameProvider = nameProvider;
    this.enabled = enabled;
    this.strict = strict;
    this.legacy = legacy;
    this.tracker = tracker;
  }

  public String getName(Context context) {
    String name = this.cachedName;
    if (name == null) {
      name = this.cachedName = (String) this.nameProvider.resolveName(context);
    }
    return name;
  }
}
