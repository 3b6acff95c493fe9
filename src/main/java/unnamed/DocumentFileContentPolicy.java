package unnamed;

/** The Docs-editors file-content policy under the name FileHelper's pipeline uses; {@link KixFileContentPolicy} carries the rule. */
public final class DocumentFileContentPolicy extends ContentProviderPolicy {
    private final KixFileContentPolicy rule = new KixFileContentPolicy();

    @Override
    protected final int decide(android.content.Context context, Api request) {
        return this.rule.decide(context, request);
    }

    public DocumentFileContentPolicy() {
        super(0);
    }
}
