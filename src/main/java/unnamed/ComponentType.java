package unnamed;

/** The startup components the application initializes in its onCreate, in this order. */
public enum ComponentType {
    STARTUP_LISTENERS,
    UNCAUGHT_EXCEPTION_HANDLER
}
