package unnamed;

/** A file name's base as ShareContent renames a duplicate ({@code n}): the part before its last dot, null without one. */
public final class sb {
    private sb() {}

    public static String n(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(0, dot);
    }
}
