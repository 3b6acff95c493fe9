/*
 * Static helpers for byte and text conversion and for reflective construction. Unsigned widening
 * and the ISO-8859-1 and UTF-8 conversions stand alone, while newInstanceFromArgs depends on the
 * wrapper-to-primitive table that the static block fills when the class loads.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class CodecUtils {
    public static final int NONE = 0;
    private static final Map WRAPPER_TO_PRIMITIVE = new HashMap();

    /**
     * Masking keeps only the low 32 bits, so -1 becomes 4294967295 instead of staying negative.
     */
    public static long toUnsignedLong(int val) {
        return (long)val & 4294967295L;
    }

    /**
     * Looks up a public one-argument constructor by the class of the first argument, swapping a
     * boxed class for its primitive. An Integer therefore matches a constructor taking int and not
     * one taking Integer. Any failure is rethrown wrapped in RuntimeException, including an empty
     * array, a null first argument or a mismatched argument count.
     */
    public static Object newInstanceFromArgs(Class type, Object[] args) {
        try {
            Class<?> argClass = args[0].getClass();
            Class<?> lookupClass = WRAPPER_TO_PRIMITIVE.containsKey(argClass) ? (Class) WRAPPER_TO_PRIMITIVE.get(argClass) : argClass;
            Constructor ctor = type.getConstructor(new Class[]{lookupClass});
            return ctor.newInstance(args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null when the charset name is not supported.
     */
    public static String toIso88591String(byte[] bytes) {
        try {
            return new String(bytes, "iso8859-1");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String decodeWithCharset(byte[] bytes, String charsetName) {
        return new String(bytes, Charset.forName(charsetName));
    }

    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("iso8859-1");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] toUtf8Bytes(String str) {
        return str.getBytes(Charset.forName("UTF-8"));
    }

    static {
        WRAPPER_TO_PRIMITIVE.put(Void.class, Void.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Boolean.class, Boolean.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Byte.class, Byte.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Short.class, Short.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Character.class, Character.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Integer.class, Integer.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Long.class, Long.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Float.class, Float.TYPE);
        WRAPPER_TO_PRIMITIVE.put(Double.class, Double.TYPE);
    }
}
