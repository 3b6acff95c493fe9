package unnamed;

/**
 * Builds a proto message: {@link #b} is the message being built; {@link #l()} copies it before a
 * change once it has been built, {@link #i()} builds it.
 */
public class MessageBuilder {
    /** The message being built; {@link #instance} is the same message under the name some callers use. */
    public czu b;
    public czu instance;

    /** The arguments only tell the generated builder classes apart. */
    public MessageBuilder(Object unused, Object unused2) {
    }

    final void start(czu message) {
        b = message;
        instance = message;
    }

    public final void l() {
        if (!b.isMutable()) {
            start(czu.copy(b));
        }
    }

    public final void copyOnWrite() {
        l();
    }

    public final czu i() {
        b.mutable = false;
        return b;
    }

    public final <T extends czu> T build() {
        return (T) i();
    }
}
