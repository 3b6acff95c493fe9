/*
 * Represents an explicit null in a property list as one shared sentinel value. Only the binary
 * writer can store it, as a single zero byte; the ASCII and XML writers reject it with a
 * NullPointerException.
 */
package unnamed;

import java.io.IOException;

public final class PlistNull extends PlistValue {

    /**
     * The single shared sentinel; equals and compareTo recognise it only by identity with this
     * field.
     */
    public static final PlistNull INSTANCE = new PlistNull();

    static PlistValue orNull(final PlistValue plistValue) {
        return plistValue == null ? INSTANCE : plistValue;
    }

    public PlistNull() {
        super(0);
    }

    @Override
    public final PlistValue identity() {
        return this;
    }

    @Override
    public final Object clone() {
        // Returns itself because the sentinel is stateless and shared, so a copy is never needed.
        return this;
    }

    @Override
    public final int compareTo(final Object o) {
        // Orders the sentinel equal to itself, before any other non-null value, and after a Java
        // null.
        final var other = (PlistValue) o;

        if (other == INSTANCE) {
            return 0;
        }
        else if (other != null) {
            return -1;
        }
        else {
            return 1;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // Only the shared INSTANCE is equal; another PlistNull built with the public constructor
        // is not.
        return o == INSTANCE;
    }

    @Override
    public final void appendAscii(final StringBuilder stringBuilder,
                                  final int indent) {

        throw new NullPointerException("A null value cannot be represented in an ASCII property " +
                                       "list.");
    }

    @Override
    public final void appendAsciiNested(final StringBuilder stringBuilder,
                                        final int indent) {

        throw new NullPointerException("A null value cannot be represented in an ASCII property " +
                                       "list.");
    }

    @Override
    public final void writeTo(final BinaryPlistWriter out)
            throws IOException {

        // A lone zero byte is how the binary format marks a null value.
        out.writeByte(0);
    }

    @Override
    public final void appendXml(final StringBuilder stringBuilder, final int indent) {
        throw new NullPointerException("A null value cannot be represented in an XML property " +
                                       "list.");
    }

}
