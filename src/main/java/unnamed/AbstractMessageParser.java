/*
 * Parses messages from a stream or a byte range. Any non-null result whose n() is false is
 * rejected with the exception built by dbq().a(); a null result passes the check.
 */
package unnamed;

import java.io.InputStream;

public abstract class AbstractMessageParser implements daz {
    static {
        czh emptyRegistry = czh.a;
    }

    private static final void checkInitialized(das message) throws dai {
        if (message != null && !message.n()) {
            throw new dbq().a();
        }
    }

    @Override
    public final Object a(InputStream inputStream, czh czh) throws dai {
        cyy input = cyy.O(inputStream);
        Object message = d(input, czh);
        input.A(0);
        checkInitialized((das) message);
        return message;
    }

    @Override
    public final Object b(byte[] bArr, int i, czh czh) throws dai {
        das parsePartial = parsePartial(bArr, i, czh);
        checkInitialized(parsePartial);
        return parsePartial;
    }

    public das parsePartial(byte[] bArr, int i, czh czh) {
        throw null;
    }
}
