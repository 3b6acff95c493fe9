/*
 * Stands in for OkHttp's okhttp3.Handshake under a descriptive name: wraps one. lazyOf is the body of its
 * lazy peer-certificate list (the supplier's list, or none when the peer is unverified).
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;
import okhttp3.Handshake;

public final class TlsHandshake {
    public final Handshake handshake;

    public TlsHandshake(Handshake handshake) {
        this.handshake = handshake;
    }

    public List<Certificate> peerCertificates() {
        return handshake.peerCertificates();
    }

    public static Object lazyOf(DataSourceProvider certificates) {
        try {
            return certificates.invoke();
        } catch (Throwable e) {
            if (e instanceof SSLPeerUnverifiedException) {
                return Collections.emptyList();
            }
            throw e;
        }
    }
}
