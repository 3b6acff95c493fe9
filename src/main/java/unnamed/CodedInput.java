package unnamed;

/** An encoded proto message read whole. */
public final class CodedInput implements cyy {
    public final byte[] bytes;

    public CodedInput(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads the whole stream. */
    public static CodedInput newInstance(java.io.InputStream stream) {
        return (CodedInput) cyy.O(stream);
    }

    /** The encoded bytes. */
    @Override
    public Object a() {
        return bytes;
    }
}
