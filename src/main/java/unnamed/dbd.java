package unnamed;

/** A message type's schema description: its default instance, the schema string and its objects. */
public class dbd {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public dbd(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
