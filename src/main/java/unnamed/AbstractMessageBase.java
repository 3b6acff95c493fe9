/*
 * Serializes a message to a byte string, an output stream or a byte array. Each path first asks
 * j() for the encoded size, then calls K to write into an output sized from it. The byte string
 * and byte array paths rethrow IOException as a RuntimeException that names the target.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractMessageBase implements das {
    protected transient int memoizedSize = 0;

    private final String serializationError(String str) {
        return "Serializing " + getClass().getName() + "" + str + " threw an IOException (should never happen).";
    }

    public int computeSize(dbh dbh) {
        throw null;
    }

    @Override
    public final cyv d() {
        try {
            int j = j();
            cyv empty = cyv.d;
            CacheHolder cacheHolder = new CacheHolder(j);
            K((czd) cacheHolder.b);
            return cacheHolder.d();
        } catch (IOException e) {
            throw new RuntimeException(serializationError("ByteString"), e);
        }
    }

    @Override
    public final void e(OutputStream outputStream) throws IOException {
        int j = j();
        // The buffer is capped at 4096 bytes: a 10000-byte message gets a 4096-byte buffer, while
        // a 100-byte one gets exactly 100.
        czc output = new czc(outputStream, j > 4096 ? 4096 : j);
        K(output);
        if (output.a > 0) {
            output.D();
        }
    }

    @Override
    public final byte[] f() {
        try {
            int j = j();
            // A zero size returns the shared dad.a instead of allocating an empty array.
            if (j == 0) {
                return dad.a;
            }
            byte[] bArr = new byte[j];
            czd output = czd.V(bArr);
            K(output);
            output.W();
            return bArr;
        } catch (IOException e) {
            throw new RuntimeException(serializationError("byte array"), e);
        }
    }
}
