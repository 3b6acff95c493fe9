package unnamed;

import java.io.IOException;

/** Where a proto message writes its encoded bytes (the runtime's CodedOutputStream). */
public abstract class czd {
    /** An output that fills the given array. */
    public static czd V(byte[] target) {
        return new czd() {
            private int position;

            @Override
            public void write(byte[] bytes) throws IOException {
                if (position + bytes.length > target.length) {
                    throw new IOException("Out of space: " + position + " + " + bytes.length + " > " + target.length);
                }
                System.arraycopy(bytes, 0, target, position, bytes.length);
                position += bytes.length;
            }

            @Override
            public void W() {
                if (position != target.length) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
            }
        };
    }

    public abstract void write(byte[] bytes) throws IOException;

    /** Checks that the output was filled exactly. */
    public void W() {
    }
}
