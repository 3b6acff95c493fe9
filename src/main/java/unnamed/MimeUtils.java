package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.time.Duration;

import okhttp3.OkHttpClient;

/** The sender's HTTP helpers: peer URLs and ids, and the clients that talk to peers. */
public final class MimeUtils {
    /** AskRequest holds one as its companion. */
    public MimeUtils() {
    }

    /**
     * The base URL of a resolved peer, {@code https://host:port} with an IPv6 host in brackets and
     * without its scope; null when the peer has no address or port yet.
     */
    /** The share content of the target's file, text and folder attachments (SharingTaskContinuation 11, the send's async path). */
    public static Object sendToTarget(com.google.android.gms.nearby.sharing.ShareTarget target, android.content.Context context,
            kotlin.coroutines.Continuation continuation) {
        java.util.List<Object> attachments = new java.util.ArrayList<>(target.fileAttachments);
        attachments.addAll(target.textAttachments);
        attachments.addAll(target.folderAttachments);
        return new ShareAttachmentPreparer().prepareShare(context, attachments, continuation);
    }

    public static String getServerUrl(NsdServiceInfo info) {
        InetAddress host = info.getHost();
        int port = info.getPort();
        if (host == null || port <= 0) {
            return null;
        }
        String address = host.getHostAddress();
        int scope = address.indexOf('%');
        if (scope >= 0) {
            address = address.substring(0, scope);
        }
        if (host instanceof Inet6Address) {
            address = "[" + address + "]";
        }
        return "https://" + address + ":" + port;
    }

    /** A resolved peer's IPv6 address; null when it has none. */
    public static Inet6Address ipv6Address(NsdServiceInfo info) {
        InetAddress host = info.getHost();
        return host instanceof Inet6Address ? (Inet6Address) host : null;
    }

    /** A transfer peer's IPv6 address, "::" when it has none (the receive provider's peerAddress). */
    public static Inet6Address toInet6Address(TargetIdentifier peer) {
        return ReceiveProvider.Companion.peerAddress(peer);
    }

    /** toInet6Address, as the session start and stop call it. */
    public static Inet6Address toAddress(TargetIdentifier peer) {
        return toInet6Address(peer);
    }

    /** Decodes a binary property list, such as a peer's answer. */
    public static ado parsePlist(byte[] bytes) throws IOException {
        return PlistValue.parse(bytes);
    }

    /** A file name without its extension: "IMG_1.HEIC" gives "IMG_1"; a name with no dot after its first character stays whole. */
    public static String getBaseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    /** A peer's id: it follows from the service name alone, so a found and a resolved service share it. */
    public static long targetId(NsdServiceInfo info) {
        return info.getServiceName().hashCode() & 0xffffffffL;
    }

    /**
     * A client for talking to peers: any certificate and host name is accepted, sockets reset on
     * close during an exchange, and connecting, reading and writing each give up after the timeout.
     */
    public static eky createHttpClient(Duration timeout, HttpClientOptions options) {
        return newCall(timeout, options);
    }

    /** The client for one transfer; the timeout bounds each wait, for example for the peer's answer to /Ask. */
    public static HttpCall newCall(Duration timeout, HttpClientOptions options) {
        return new HttpCall(new OkHttpClient.Builder()
                .sslSocketFactory(options.sslSocketFactory(), options.trustManager)
                .hostnameVerifier(new AcceptAllHostnameVerifier())
                .addNetworkInterceptor(Interceptor.of(new SocketLingerInterceptor()))
                .connectTimeout(timeout)
                .readTimeout(timeout)
                .writeTimeout(timeout));
    }

    /** {@link #newCall} under the name the other send job calls. */
    public static HttpCall newHttpCall(Duration timeout, HttpClientOptions options) {
        return newCall(timeout, options);
    }

    /** The outcome the call recorder is given for a provider result: code 0 succeeds, any other fails. */
    public OutcomeStatus statusFor(int resultCode) {
        return resultCode == 0 ? OutcomeStatus.SUCCESS : OutcomeStatus.ERROR;
    }

    /** The state the link is headed for: an Initializing state's target, else the state itself. */
    public static MoseyController toStaState(MoseyController state) {
        return state instanceof Initializing ? ((Initializing) state).target : state;
    }
}
