package unnamed;

/** A message type's schema description, as some messages name it. */
public final class MessageSchemaInfo extends dbd {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
