/*
 * Adapts a BouncyCastle ContentSigner. Callers write the bytes to be signed into getOutputStream,
 * then call getSignature to sign what was written. getAlgorithm names the algorithm.
 */
package unnamed;

import org.bouncycastle.operator.ContentSigner;

import java.io.OutputStream;

/** Signs the bytes written to its stream (BouncyCastle ContentSigner). */
public final class CertContentSigner {
    private final ContentSigner signer;

    public CertContentSigner(ContentSigner signer) {
        this.signer = signer;
    }

    /**
     * Wraps the signer's algorithm identifier in a new object on each call.
     */
    public SignatureAlgorithm getAlgorithm() {
        return new SignatureAlgorithm(signer.getAlgorithmIdentifier());
    }

    public OutputStream getOutputStream() {
        return signer.getOutputStream();
    }

    public byte[] getSignature() {
        return signer.getSignature();
    }
}
