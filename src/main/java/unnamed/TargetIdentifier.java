package unnamed;

/** The peer of an incoming transfer (LegacyTargetIdentifier: its socket address). */
public interface TargetIdentifier {
}
