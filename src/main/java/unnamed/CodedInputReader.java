package unnamed;

/** Reads a message's fields from an encoded input. */
public final class CodedInputReader {
    public final CodedInput input;

    private CodedInputReader(CodedInput input) {
        this.input = input;
    }

    public static CodedInputReader forCodedInput(CodedInput input) {
        return new CodedInputReader(input);
    }
}
