package unnamed;

/** A proto enum value, as some enums name it: {@link #getNumber()} is its number. */
public interface NumberedEnum extends czw {
    int getNumber();

    @Override
    default int a() {
        return getNumber();
    }
}
