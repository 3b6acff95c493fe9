/*
 * Discovery command that starts discovery with the given options and callback bundle; equality
 * requires both to match.
 */
package unnamed;

public final class Start implements DiscoveryEvent {
  public final DiscoveryCallbacks callbacks;
  public final DiscoveryOptions options;

  public Start(DiscoveryOptions options, DiscoveryCallbacks callbacks) {
    this.options = options;
    this.callbacks = callbacks;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Start)) {
      return false;
    }
    Start start = (Start) other;
    if (!FileUtils.areEqual(this.options, start.options)) {
      return false;
    }
    // Callbacks compare as a whole DiscoveryCallbacks value, that is, across all four of its
    // functions.
    return FileUtils.areEqual(this.callbacks, start.callbacks);
  }

  public final int hashCode() {
    // Combines both hashes with multiplier 31; a null options or callbacks field makes this throw
    // NullPointerException.
    return (this.options.hashCode() * 31) + this.callbacks.hashCode();
  }

  public final String toString() {
    DiscoveryOptions discoveryOptions = this.options;
    DiscoveryCallbacks discoveryCallbacks = this.callbacks;
    return "Start(options=" + discoveryOptions + ", callbacks=" + discoveryCallbacks + ")";
  }
}
