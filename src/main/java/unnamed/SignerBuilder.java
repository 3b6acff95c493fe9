package unnamed;

import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.security.PrivateKey;

/** Makes a signer for a signature algorithm such as "SHA256withRSA" (BouncyCastle JcaContentSignerBuilder). */
public final class SignerBuilder {
    private final String algorithm;

    public SignerBuilder(String algorithm) {
        this.algorithm = algorithm;
    }

    public CertContentSigner build(PrivateKey privateKey) throws OperatorCreationException {
        return new CertContentSigner(new JcaContentSignerBuilder(algorithm).build(privateKey));
    }
}
