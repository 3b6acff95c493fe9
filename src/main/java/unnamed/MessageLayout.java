package unnamed;

/** A message type's schema description, as some messages name it. */
public final class MessageLayout extends dbd {
    public MessageLayout(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
