package unnamed;

/** Parses the message type of a default instance, as some messages name it. */
public final class DefaultInstanceParser extends cod {
    public DefaultInstanceParser(Object defaultInstance) {
        super(defaultInstance);
    }
}
