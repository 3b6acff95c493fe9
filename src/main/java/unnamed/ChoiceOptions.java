package unnamed;

/** Turns a flag's encoded value into the value callers read. */
public interface ChoiceOptions {
    Object parse(byte[] bytes);
}
