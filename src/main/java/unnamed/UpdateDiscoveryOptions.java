/*
 * Discovery command carrying a replacement DiscoveryOptions; equality and hash delegate to that
 * options object.
 */
package unnamed;

public final class UpdateDiscoveryOptions implements DiscoveryEvent {
  public final DiscoveryOptions options;

  public UpdateDiscoveryOptions(DiscoveryOptions options) {
    this.options = options;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UpdateDiscoveryOptions)) {
      return false;
    }
    UpdateDiscoveryOptions updateDiscoveryOptions = (UpdateDiscoveryOptions) other;
    return FileUtils.areEqual(this.options, updateDiscoveryOptions.options);
  }

  public final int hashCode() {
    // Reuses the options' hash so equal commands hash alike; a null options value makes this
    // throw.
    return this.options.hashCode();
  }

  public final String toString() {
    return "UpdateDiscoveryOptions(options=" + this.options + ")";
  }
}
