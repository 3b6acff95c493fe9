package unnamed;

/** Turns a flag's encoded value into the value callers read, as some flags name it. */
public interface ChoiceType extends ChoiceOptions {
}
