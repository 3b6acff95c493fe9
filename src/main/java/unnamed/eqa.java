package unnamed;

import java.io.OutputStream;

/** Writes into an {@link eqb} buffer as an OutputStream. */
public final class eqa extends OutputStream {
    private final eqb target;

    public eqa(eqb target) {
        this.target = target;
    }

    @Override
    public void write(int b) {
        target.buffer.writeByte(b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        target.buffer.write(bytes, offset, length);
    }
}
