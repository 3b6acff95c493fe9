/* Stands in for a listener library's callback owner; only its type is used. */
package unnamed;

public interface ListenerHost {
}
