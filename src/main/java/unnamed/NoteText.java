package unnamed;

/** A shared note's text run: its text (field 1; the receiver reads nothing else of it). */
public final class NoteText extends czu {
    public static final NoteText DEFAULT_INSTANCE = new NoteText();
    public String text = "";

    static {
        czu.I(NoteText.class, DEFAULT_INSTANCE);
    }

    private NoteText() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteText();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return czu.D(NoteText.class);
            default:
                return null;
        }
    }
}
