/*
 * Zero-argument callbacks covering file and stream copies, teardown of the country-code receivers
 * and Wi-Fi callback registered by MoseyCoroutine, opening a Wi-Fi P2P channel, a logged video
 * copy, and HTTP/2 listener calls. invoke casts owner and payload to the types the chosen body
 * needs and returns Unit or that body's value.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import j$.io.FileRetargetClass;
import j$.nio.file.Files;
import java.nio.file.StandardCopyOption;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Several small callbacks in one class; switchCase picks the body that runs.
public final class TaskRunnable2 implements Function0 {
    private final int switchCase;
    /**
     * Its role varies with switchCase, e.g. the registered BroadcastReceiver in cases 2 and 4, the
     * output stream in case 1 and the source File in case 6. A wrong type fails with
     * ClassCastException at invoke.
     */
    public final Object owner;
    public final Object payload;

    public TaskRunnable2(Object owner, Object payload, int switchCase) {
        this.switchCase = switchCase;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: {
                Object payload = this.payload;
                awn.a((File) this.owner, (File) payload);
                return Unit.a;
            }

            // Returns the count from dsr.z. The input stream is passed to dsr.x on both paths,
            // along with the thrown failure on the error path before it propagates. The output
            // stream is left open.
            case 1: {
                Object output = this.owner;
                Object input = this.payload;
                long copied;
                try {
                    copied = dsr.z((InputStream) input, (OutputStream) output);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        dsr.x((Closeable) input, e);
                    }
                }
                dsr.x((Closeable) input, null);
                return copied;
            }

            case 2:
                ((CountryCodeProvider) this.payload).context.unregisterReceiver((BroadcastReceiver) this.owner);
                return Unit.a;
            // This null check matches registration, which is skipped when wifiManager is null.
            case 3: {
                WifiManager manager = ((CountryCodeProvider) this.payload).wifiManager;
                if (manager != null) {
                    manager.unregisterActiveCountryCodeChangedCallback(
                            (WifiManager.ActiveCountryCodeChangedCallback) this.owner);
                }
                return Unit.a;
            }
            case 4:
                ((CountryCodeProvider) this.payload).context.unregisterReceiver((BroadcastReceiver) this.owner);
                return Unit.a;
            // Creates a WifiP2pManager channel on the context's main looper with a new
            // P2pChannelListener and returns that channel.
            case 5: {
                Context context = (Context) this.owner;
                Looper looper = context.getMainLooper();
                P2pChannelListener channelListener = new P2pChannelListener();
                return ((WifiP2pAware) this.payload).wifiP2pManager.initialize(context, looper, channelListener);
            }
            case 6: {
                Object destination = this.payload;
                cmf logApi = (cmf) Mp4LocationWriter.LOG.g().I(792);
                File source = (File) this.owner;
                logApi.r("No GPS location found in video file %s", source.getAbsolutePath());
                try {
                    // REPLACE_EXISTING overwrites any file already at the destination. An
                    // IOException leaves through rethrowUnchecked as the same checked exception,
                    // because invoke cannot declare it.
                    Files.copy(FileRetargetClass.toPath(source), FileRetargetClass.toPath((File) destination),
                            StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw TaskRunnable2.<RuntimeException>rethrowUnchecked(e);
                }
                return Unit.a;
            }
            case 7:
                return ((dux) this.payload).c((CharSequence) this.owner);
            case 8: {
                Object stream = this.payload;
                Object connection = this.owner;
                try {
                    // Lets the catch compile: the callee may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    ((eoj) connection).c.d((eoq) stream);
                } catch (IOException e) {
                    // A listener failure is logged with the connection's e value, then h is called
                    // on the stream with PROTOCOL_ERROR and the cause. An IOException from that
                    // second step is swallowed, so invoke still returns Unit.
                    epd.b.f("Http2Connection.Listener failure for " + ((eoj) connection).e, 4, e);

                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((eoq) stream).h(ent.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }

                return Unit.a;
            }
            case 9:
                ((eoi) this.owner).f((eov) this.payload);
                return Unit.a;
            // Covers switchCase 10 and above. It reads field a of the dsz holder as an eov and
            // passes the connection and that value to connection.c.c.
            default: {
                eov value = (eov) ((dsz) this.owner).a;
                eoj connection = (eoj) this.payload;
                connection.c.c(connection, value);
                return Unit.a;
            }
        }
    }

    /**
     * Takes payload before owner, unlike the three-argument constructor. MoseyCoroutine passes the
     * provider first and the receiver or callback second.
     */
    public TaskRunnable2(Object payload, Object owner, int switchCase, byte[] overloadMarker) {
        this.switchCase = switchCase;
        this.payload = payload;
        this.owner = owner;
    }

    // Rethrows a checked exception unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

}
