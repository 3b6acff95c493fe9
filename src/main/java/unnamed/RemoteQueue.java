package unnamed;

/** The shared Notes document the Ask names com.apple.notes.airdrop.document: its body (field 1; the receiver reads nothing else of it). */
public final class RemoteQueue extends czu {
    public static final RemoteQueue DEFAULT_INSTANCE = new RemoteQueue();
    public NoteBody body;

    static {
        czu.I(RemoteQueue.class, DEFAULT_INSTANCE);
    }

    private RemoteQueue() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoteQueue();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return czu.D(RemoteQueue.class);
            default:
                return null;
        }
    }
}
