package unnamed;

/**
 * kotlinx DistinctFlowImpl of the first build, as NetworkStateMapper.kt reads it: {@code b} is
 * areEquivalent (a two-argument function of the first build).
 */
public final class eax {
  public final dsc b;

  public eax(dsc areEquivalent) {
    this.b = areEquivalent;
  }
}
