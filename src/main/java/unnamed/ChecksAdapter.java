package unnamed;

/** The services' clock binding (ServiceFactory 1): the clock it is built over. */
public final class ChecksAdapter {
    public final Checks2 clock;

    public ChecksAdapter(Checks2 clock) {
        this.clock = clock;
    }
}
