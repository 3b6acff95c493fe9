/* Stands in for a listener library's event callback that ListenerAdapter implements. */
package unnamed;

public interface EventCallback {
    void onEvent();
}
