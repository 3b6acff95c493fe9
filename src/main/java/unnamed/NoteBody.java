package unnamed;

/** A shared note's body: its section (field 1; the receiver reads nothing else of it). */
public final class NoteBody extends czu {
    public static final NoteBody DEFAULT_INSTANCE = new NoteBody();
    public NoteSection section;

    static {
        czu.I(NoteBody.class, DEFAULT_INSTANCE);
    }

    private NoteBody() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteBody();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return czu.D(NoteBody.class);
            default:
                return null;
        }
    }
}
