package unnamed;

/** kotlin.NoWhenBranchMatchedException under the same short name; doi and UnmatchedBranchException extend it. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {}
