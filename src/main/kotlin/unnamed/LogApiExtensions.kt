package unnamed

/** The log-site id, as Kotlin callers pass it by name. */
fun LogApi.withId(apiLabel: Int): LogApi = withSiteId(apiLabel)
