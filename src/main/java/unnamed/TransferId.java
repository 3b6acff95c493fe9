/*
 * Declares one string key; SocketTransferId returns its address text.
 */
package unnamed;

public interface TransferId {
    String transferKey();
}
