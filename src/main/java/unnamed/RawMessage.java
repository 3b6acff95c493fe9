package unnamed;

/** A message type's schema description, as some messages name it. */
public final class RawMessage extends dbd {
    public RawMessage(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
