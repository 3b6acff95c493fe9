/* Stands in for Play services' API client names as the app casts its clients to them: registering and
 * unregistering a listener with the host ({@link ApiFacade} does it). */
package unnamed;

public interface ApiClient {
    default void registerListener(FlagIdentifier registration) {
        throw new UnsupportedOperationException("not an API facade");
    }

    default void unregisterListener(ListenerRef listenerRef) {
        throw new UnsupportedOperationException("not an API facade");
    }
}
