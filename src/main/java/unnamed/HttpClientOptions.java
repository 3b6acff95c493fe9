package unnamed;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * What every HTTP client of the sender shares: the TLS set-up that trusts any certificate (the
 * receiver makes a new self-signed one per connection), made once on first use.
 */
public final class HttpClientOptions {
    final TrustAllManager trustManager = new TrustAllManager();
    private SSLSocketFactory sslSocketFactory;

    synchronized SSLSocketFactory sslSocketFactory() {
        if (sslSocketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{trustManager}, null);
                sslSocketFactory = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("Cannot set up TLS", e);
            }
        }
        return sslSocketFactory;
    }
}
