/*
 * Packs several small deferred actions into one provider. The kind, fixed at construction, picks
 * which action get runs and how source is cast, so a caller must pair the two correctly or get a
 * ClassCastException. Some kinds run a side effect and return Unit, while others build a value
 * from source or return it unchanged. Every throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import com.googlecode.mp4parser.FileDataSourceImpl;

import java.io.File;
import java.nio.channels.FileChannel;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;

public final class SwitchingSupplier implements DataSourceProvider {
    private final int kind;
    public final Object source;

    public SwitchingSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        try {
            switch (kind) {
                case 0:
                    ((DelegateOwner) source).delegate.execute();
                    return Unit.INSTANCE;
                case 1: {
                    CoroutineContextType httpDispatcher = ((ReceiveProvider) source)
                            .httpDispatcher;
                    return new LivePhotoConverter2(httpDispatcher);
                }
                case 2: {
                    Mp4LocationWriter writer = Mp4LocationWriter.INSTANCE;
                    File f = (File) source;
                    FileDataSourceImpl dataSource = new FileDataSourceImpl(f);
                    return dataSource;
                }
                case 3: {
                    Mp4LocationWriter writer = Mp4LocationWriter.INSTANCE;
                    FileChannel fileChannel = (FileChannel) source;
                    // Rewinds the channel so the data source reads from the start, whatever
                    // earlier use moved the position.
                    fileChannel.position(0L);
                    FileDataSourceImpl dataSource = new FileDataSourceImpl(fileChannel);
                    return dataSource;
                }
                case 4:
                    return source;
                case 5:
                    return TlsHandshake.lazyOf((DataSourceProvider) source);
                case 6:
                    return source;
                case 7: {
                    // Each peer certificate is cast to X509Certificate and added to a list
                    // presized from the iterable; a non-X509 certificate ends the call with
                    // ClassCastException.
                    Iterable<Certificate> iterable = (Iterable<Certificate>) ((TlsHandshake) source).peerCertificates();
                    Collection<X509Certificate> arrayList = new ArrayList<>(
                            CoroutineUtils.collectionSizeOrDefault(iterable));
                    for (Certificate cert : iterable) {
                        arrayList.add((X509Certificate) cert);
                    }
                    return arrayList;
                }
                // Any kind outside 0 to 7 lands here and sends a ping.
                default:
                    ((Http2Session) source).sendPing(false, 2, 0);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException from position, pass through without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
