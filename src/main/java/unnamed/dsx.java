package unnamed;

/** kotlin.jvm.internal.Ref.IntRef of the first build; SharedHelpers.kt passes it where a ScanCounter goes. */
public final class dsx extends ScanCounter {}
