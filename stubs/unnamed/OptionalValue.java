/* Stands in for Guava's Optional: a value or none (Optional2 is the same type under another name). */
package unnamed;

import java.util.NoSuchElementException;

public final class OptionalValue extends Optional2 {
    private static final OptionalValue ABSENT = new OptionalValue(null);
    private final Object value;

    private OptionalValue(Object value) {
        this.value = value;
    }

    public static OptionalValue of(Object value) {
        value.getClass();
        return new OptionalValue(value);
    }

    public static OptionalValue absent() {
        return ABSENT;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            // Guava throws IllegalStateException for get on an absent value; this stub throws
            // NoSuchElementException.
            throw new NoSuchElementException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    public Object or(Object defaultValue) {
        return value != null ? value : defaultValue;
    }
}
