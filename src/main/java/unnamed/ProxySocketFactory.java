/*
 * The no-argument createSocket returns a ProxySocket that holds this factory. LOG is the shared
 * logger that ProxySocket writes its bind, connect, retry and interface messages to.
 */
package unnamed;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public final class ProxySocketFactory extends SocketFactory {
    public static final cmg LOG = cmg.k("com/google/android/mosey/utils/SocketFactory");

    @Override // javax.net.SocketFactory
    public final Socket createSocket() {
        return new ProxySocket(this);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) {
        return null;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) {
        return null;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) {
        return null;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i) {
        return null;
    }
}
