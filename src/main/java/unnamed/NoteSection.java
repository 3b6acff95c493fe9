package unnamed;

/** A shared note's section: its paragraph (field 1; the receiver reads nothing else of it). */
public final class NoteSection extends czu {
    public static final NoteSection DEFAULT_INSTANCE = new NoteSection();
    public NoteParagraph paragraph;

    static {
        czu.I(NoteSection.class, DEFAULT_INSTANCE);
    }

    private NoteSection() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteSection();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return czu.D(NoteSection.class);
            default:
                return null;
        }
    }
}
