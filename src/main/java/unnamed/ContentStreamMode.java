/*
 * Holds three preset source modes, each built once in the static initializer through
 * PipelineBuilder, along with the fields every mode carries: whether the source is internal and
 * two immutable policy lists. EXTERNAL adds a UserAuthorityCheck policy, while INTERNAL passes the
 * same once-only guard as setExternal but stores true.
 */
package unnamed;

public class ContentStreamMode {
    public static final ContentStreamMode DEFAULT;
    public static final ContentStreamMode EXTERNAL;
    public static final ContentStreamMode INTERNAL;
    public final boolean isInternal;
    public final boolean compatible;
    public final ImmutableList sourcePolicies;
    public final ImmutableList fallbackPolicies;

    static {
        PipelineBuilder builder;

        builder = new PipelineBuilder();
        builder.setExternal();
        // DEFAULT: external, with no policies of its own.
        DEFAULT = builder.build();

        builder = new PipelineBuilder();
        builder.setExternal();
        builder.addPolicy(new UserAuthorityCheck());
        EXTERNAL = builder.build();

        builder = new PipelineBuilder();
        // Same guard that setExternal applies; a freshly created builder always passes it because
        // its sourceMode starts null.
        Checks.check(builder.sourceMode == null, "A SourcePolicy can only set internal() or external() once.");
        builder.sourceMode = true;
        INTERNAL = builder.build();
    }

    public ContentStreamMode(boolean isInternal, ImmutableList sourcePolicies, ImmutableList fallbackPolicies) {
        this.isInternal = isInternal;
        this.compatible = false;
        this.sourcePolicies = sourcePolicies;
        this.fallbackPolicies = fallbackPolicies;
    }
}
