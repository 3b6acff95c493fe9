/* Stands in for the safe content-resolver library's source policy under the name DocumentFiles gives it; the policy is {@link ContentStreamMode}'s. */
package unnamed;

public class ValidatorChain extends UriOpenOptions {
    public ValidatorChain(ContentStreamMode mode) {
        super(mode);
    }
}
