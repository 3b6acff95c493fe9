package unnamed;

/** Stands in for the metrics library's activity-lifecycle callbacks as {@link bpu} holds them. */
public interface bpt {
}
