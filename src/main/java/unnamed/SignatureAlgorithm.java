package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** A signature algorithm with its parameters (BouncyCastle AlgorithmIdentifier). */
public final class SignatureAlgorithm extends AlgorithmIdentifier {
    public SignatureAlgorithm(AlgorithmIdentifier algorithm) {
        super(algorithm.getAlgorithm(), algorithm.getParameters());
    }
}
