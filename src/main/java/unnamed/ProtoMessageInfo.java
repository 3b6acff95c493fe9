package unnamed;

/** A message type's schema description, as some messages name it. */
public final class ProtoMessageInfo extends dbd {
    public ProtoMessageInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
