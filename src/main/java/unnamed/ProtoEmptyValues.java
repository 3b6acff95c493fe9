package unnamed;

/** The shared empty value some messages read when built. */
public final class ProtoEmptyValues {
    public static final ProtoEmptyValues instance = new ProtoEmptyValues();

    private ProtoEmptyValues() {
    }
}
