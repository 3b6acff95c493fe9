package unnamed;

/** A shared note's paragraph: its first text run (field 1; the receiver reads nothing else of it). */
public final class NoteParagraph extends czu {
    public static final NoteParagraph DEFAULT_INSTANCE = new NoteParagraph();
    public NoteText textRun;

    static {
        czu.I(NoteParagraph.class, DEFAULT_INSTANCE);
    }

    private NoteParagraph() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteParagraph();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return czu.D(NoteParagraph.class);
            default:
                return null;
        }
    }
}
