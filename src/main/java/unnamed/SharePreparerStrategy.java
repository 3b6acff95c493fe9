package unnamed;

/**
 * The kind of share preparer ShareAttachmentPreparer.createPreparer picks (1 legacy, else default). Nothing
 * calls createPreparer and the code shows none of a preparer's members, so the kinds hold none.
 */
public interface SharePreparerStrategy {
}
