package unnamed;

/** A message type's schema description, as some messages name it. */
public final class cpu extends dbd {
    public cpu(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
