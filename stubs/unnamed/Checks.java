/* Stands in for Guava's Preconditions (checkArgument, checkState, checkNotNull and its lenient %s template; checkState
 * with a message under the called name check) and GMS's checkNotEmpty; beginSection stands in for Primes' tracing under
 * the same merged name. The Kotlin members the merged class also carries (require, areEqual, isNullOrEmpty as b) are
 * here too. */
package unnamed;

import java.util.Iterator;

public final class Checks {
    private Checks() {}

    public static void check(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Opens a trace section; nothing is traced. */
    public static TraceSection beginSection(int kind, String name, int flags) {
        return new TraceSection();
    }

    /** Guava's Strings.lenientFormat. */
    public static String formatMessage(String template, Object... arguments) {
        return format(template, arguments);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression, String template, Object... arguments) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, arguments));
        }
    }

    /** checkArgument under its short name. */
    public static void J(boolean expression) {
        checkArgument(expression);
    }

    /** checkArgument with a message, under its short name. */
    public static void K(boolean expression, Object message) {
        checkArgument(expression, message);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static String checkNotEmpty(String text, Object message) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }

    /** Kotlin require(value) { message }. */
    public static void require(boolean value, Object message) {
        if (!value) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** isNullOrEmpty, under its short name. */
    public static boolean b(String text) {
        return text == null || text.isEmpty();
    }

    /** The only element of an iterable. */
    public static Object onlyElement(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        Object only = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("expected one element but was: " + iterable);
        }
        return only;
    }

    /** Fills each %s of the template with the next argument; the rest are appended in brackets. */
    public static String format(String template, Object... arguments) {
        StringBuilder message = new StringBuilder();
        int start = 0;
        int index = 0;
        while (index < arguments.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder < 0) {
                break;
            }
            message.append(template, start, placeholder).append(arguments[index++]);
            start = placeholder + 2;
        }
        message.append(template.substring(start));
        if (index < arguments.length) {
            message.append(" [").append(arguments[index++]);
            while (index < arguments.length) {
                message.append(", ").append(arguments[index++]);
            }
            message.append(']');
        }
        return message.toString();
    }

    /** Guava's Objects.equal for two lists. */
    public static boolean equalsLists(ImmutableList first, ImmutableList second) {
        return first == second || (first != null && first.equals(second));
    }
}
