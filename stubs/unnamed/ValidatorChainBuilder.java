/*
 * Stands in for the safe content-resolver library's source-policy builder under the name DocumentFiles gives
 * it, over {@link PipelineBuilder}: skipDefaults is ContentStreamMode.DEFAULT's set-up (a URI from outside the
 * app, no policies yet), includeDefaults is ContentStreamMode.EXTERNAL's (the same with the user-authority check).
 */
package unnamed;

public final class ValidatorChainBuilder {
    private final PipelineBuilder builder = new PipelineBuilder();

    public void skipDefaults() {
        builder.setDefaults();
    }

    public void includeDefaults() {
        builder.setExternal();
        builder.addPolicy(new UserAuthorityCheck());
    }

    public void add(ContentProviderPolicy policy) {
        builder.addPolicy(policy);
    }

    public ValidatorChain build() {
        return new ValidatorChain(builder.build());
    }
}
