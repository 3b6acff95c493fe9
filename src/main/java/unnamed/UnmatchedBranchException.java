package unnamed;

/** kotlin.NoWhenBranchMatchedException under another name; the same class as {@link NoWhenBranchMatchedException}. */
public final class UnmatchedBranchException extends NoWhenBranchMatchedException {}
