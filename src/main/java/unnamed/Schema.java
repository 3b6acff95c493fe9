package unnamed;

/** Reads encoded fields into a message of one type; see {@link czu} for the wire form. */
public final class Schema {
    Schema() {
    }

    public void mergeFrom(czu message, CodedInputReader reader, ExtensionRegistry registry) throws InvalidProtocolException {
        try {
            message.mergeFrom(reader.input.bytes);
        } catch (dai e) {
            throw new InvalidProtocolException(e.getMessage());
        }
    }

    public void makeImmutable(czu message) {
        message.mutable = false;
    }
}
