package unnamed;

/** A connection after its TLS handshake (AndroidAsync AsyncSSLSocket). */
public interface SecureChannel extends ClosableConnection {
}
