/*
 * Immutable bundle of four discovery callbacks, compared, hashed and printed as a value over all
 * of them.
 */
package unnamed;

final class DiscoveryCallbacks {
  public final Function1 onDiscovered;
  /**
   * onUpdated and onRangingData are private with no accessor here, so code outside the class can
   * read only onDiscovered and onLost.
   */
  private final Function1 onUpdated;
  public final Function1 onLost;
  private final dgd onRangingData;

  public DiscoveryCallbacks(Function1 onDiscovered, Function1 onUpdated, Function1 onLost, dgd onRangingData) {
    this.onDiscovered = onDiscovered;
    this.onUpdated = onUpdated;
    this.onLost = onLost;
    this.onRangingData = onRangingData;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DiscoveryCallbacks)) {
      return false;
    }
    DiscoveryCallbacks discoveryCallbacks = (DiscoveryCallbacks) other;
    if (!FileUtils.areEqual(this.onDiscovered, discoveryCallbacks.onDiscovered)) {
      return false;
    }
    if (!FileUtils.areEqual(this.onUpdated, discoveryCallbacks.onUpdated)) {
      return false;
    }
    if (!FileUtils.areEqual(this.onLost, discoveryCallbacks.onLost)) {
      return false;
    }
    return FileUtils.areEqual(this.onRangingData, discoveryCallbacks.onRangingData);
  }

  public final int hashCode() {
    // Combines the four hashes with multiplier 31, so swapping two callbacks changes the hash; any
    // null callback makes this throw NullPointerException.
    return (((((this.onDiscovered.hashCode() * 31) + this.onUpdated.hashCode()) * 31) + this.onLost.hashCode()) * 31) + this.onRangingData.hashCode();
  }

  public final String toString() {
    return "DiscoveryCallbacks(onDiscovered=" + this.onDiscovered + ", onUpdated=" + this.onUpdated + ", onLost=" + this.onLost + ", onRangingData=" + this.onRangingData + ")";
  }
}
