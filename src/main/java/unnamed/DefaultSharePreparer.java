package unnamed;

/** createPreparer's default kind ({@link SharePreparerStrategy}). */
public final class DefaultSharePreparer implements SharePreparerStrategy {
}
