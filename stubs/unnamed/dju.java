package unnamed;

/** Stands in for Hilt's GeneratedComponentManager: {@link #f()} is the component. */
public interface dju {
    Object f();
}
