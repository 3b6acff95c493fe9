package unnamed;

/** The shared empty repeated field, as some messages name it. */
public final class ProtoLists {
    public static final ProtoList EMPTY = dbc.a;

    private ProtoLists() {
    }
}
