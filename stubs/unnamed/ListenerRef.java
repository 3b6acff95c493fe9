/* Stands in for Play services' ListenerHolder.ListenerKey: the listener (by identity) and its type name. */
package unnamed;

public final class ListenerRef {
    public final Object listener;
    public final String type;

    public ListenerRef(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    /** Keys are equal when they hold the same listener object under the same type name. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerRef && ((ListenerRef) other).listener == listener && ((ListenerRef) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
