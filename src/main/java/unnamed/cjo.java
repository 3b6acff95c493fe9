package unnamed;

/** Builder of the services' components, from the application's component that made it. */
public final class cjo {
    public final ApplicationComponent parent;

    public cjo(ApplicationComponent parent) {
        this.parent = parent;
    }
}
