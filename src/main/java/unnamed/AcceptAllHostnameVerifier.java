/*
 * Hostname check that accepts every host name for any TLS session by returning true without
 * inspecting either argument.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
  public final boolean verify(String hostname, SSLSession sslSession) {
    return true;
  }
}
