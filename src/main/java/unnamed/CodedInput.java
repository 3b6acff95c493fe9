package unnamed;

/** An encoded proto message read whole. */
public final class CodedInput implements cyy {
    public final byte[] bytes;

    public CodedInput(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The encoded bytes. */
    @Override
    public Object a() {
        return bytes;
    }
}
