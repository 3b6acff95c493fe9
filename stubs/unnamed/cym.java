package unnamed;

/** Stands in for Hilt's entry point of the application component (a marker). */
public interface cym {
    /** The builder of the services' components. */
    cjo b();
}
