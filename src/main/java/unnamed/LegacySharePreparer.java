package unnamed;

/** createPreparer's kind 1 ({@link SharePreparerStrategy}). */
public final class LegacySharePreparer implements SharePreparerStrategy {
}
