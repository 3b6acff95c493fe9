/* Stands in for the safe content-resolver library's source policy under the name ContentResolverCompat gives it; the policy is {@link ContentStreamMode}'s. */
package unnamed;

public class UriOpenOptions extends ContentStreamMode {
    public UriOpenOptions(ContentStreamMode mode) {
        super(mode.isInternal, mode.sourcePolicies, mode.fallbackPolicies);
    }
}
