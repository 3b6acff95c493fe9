/*
 * Identifies a transfer by a socket address and uses the address's toString text as its key.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class SocketTransferId implements TransferId {
    private final InetSocketAddress address;
    private final String addressText;

    @Override
    public final String transferKey() {
        return this.addressText;
    }

    public SocketTransferId(InetSocketAddress address) {
        this.address = address;
        // The text is built once here, so transferKey returns the same string for the object's
        // whole life.
        String addressString = address.toString();
        addressString.getClass();
        this.addressText = addressString;
    }
}
