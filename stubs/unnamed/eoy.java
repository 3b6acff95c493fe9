package unnamed;

/** Stands in for the metrics library's flags that the activity-lifecycle callbacks read (none are read here). */
public final class eoy {
}
