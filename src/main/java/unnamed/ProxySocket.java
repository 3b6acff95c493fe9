package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Iterator;

public final class ProxySocket extends Socket {
    final ProxySocketFactory factory;
    /**
     * The real socket from a successful attempt; it is null until then, and while it is null every
     * stream, address and port call throws through requireSocket.
     */
    private volatile Socket delegate;
    /**
     * The socket of the attempt in progress, so close can abort a connect that is still running.
     */
    private volatile Socket pendingSocket;
    /**
     * Options recorded before connect and replayed onto each attempt socket; they are volatile
     * because close and connect can run on different threads.
     */
    private volatile boolean keepAlive;
    private volatile boolean oobInline;
    private volatile boolean tcpNoDelay;
    private volatile boolean reuseAddress;
    /**
     * Set only by close and never cleared; connect checks it before each attempt and again after a
     * successful connect.
     */
    private volatile boolean closed;
    /**
     * -1 means linger is off; setSoLinger(false, n) stores -1, so connect skips it.
     */
    private volatile int soLinger = -1;
    /**
     * Zero or less means unset: connect applies the timeout and both buffer sizes only when they
     * are positive.
     */
    private volatile int soTimeout;
    private volatile int sendBufferSize;
    private volatile int receiveBufferSize;
    /**
     * 0 is treated as unset and is not applied.
     */
    private volatile int trafficClass;
    /**
     * Kept rather than bound here; each attempt socket binds to it, and it makes isBound true
     * before connect.
     */
    private volatile SocketAddress boundAddress;

    public ProxySocket(ProxySocketFactory proxySocketFactory) {
        this.factory = proxySocketFactory;
    }

    /**
     * Throws SocketException unchecked through rethrow, so overrides that declare no IOException,
     * such as getPort, can still raise it.
     */
    private final Socket requireSocket() {
        Socket socket = this.delegate;
        if (socket == null) {
            throw rethrow(new SocketException("Socket is not connected"));
        }
        return socket;
    }

    @Override // java.net.Socket
    public final void bind(SocketAddress socketAddress) throws SocketException {
        if (this.closed) {
            throw new SocketException("Socket is closed");
        }
        if (isBound()) {
            throw new SocketException("Already bound");
        }
        ((cmf) ProxySocketFactory.LOG.e().I(802)).r("Proxy socket bind called with: %s", socketAddress);
        this.boundAddress = socketAddress;
    }

    @Override // java.net.Socket, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Set first so that a connect loop on another thread stops at its next check; the
        // in-flight attempt socket is then closed to abort a blocking connect, and the delegate
        // after it.
        this.closed = true;
        Socket pending = this.pendingSocket;
        if (pending != null) {
            pending.close();
        }
        Socket socket = this.delegate;
        if (socket != null) {
            socket.close();
        }
    }

    @Override // java.net.Socket
    public final void connect(SocketAddress address, int timeout) {
        // Everything runs inside one try, so any IOException, including the closed and
        // already-connected checks, leaves through rethrow, because this override declares no
        // checked exception.
        try {
            if (this.closed) {
                throw new SocketException("Socket is closed");
            }
            if (isConnected()) {
                throw new SocketException("Already connected");
            }
            ((cmf) ProxySocketFactory.LOG.b().I(803)).r("Attempting to connect to: %s with retries...", address);
            // IPv6 targets are scoped to the mosey0 interface; a link-local address on it serves as the local end.
            SocketAddress targetAddress = address;
            InetAddress linkLocalAddress = null;
            // Only an InetSocketAddress that holds an Inet6Address is rescoped; IPv4 and
            // unresolved addresses go to connect unchanged.
            if (address instanceof InetSocketAddress) {
                InetSocketAddress inetSocketAddress = (InetSocketAddress) address;
                InetAddress remoteAddress = inetSocketAddress.getAddress();
                if (remoteAddress instanceof Inet6Address) {
                    try {
                        NetworkInterface networkInterface = NetworkInterface.getByName("mosey0");
                        // A missing interface is only logged: the target stays unscoped and no
                        // local address is picked.
                        if (networkInterface == null) {
                            ((cmf) ProxySocketFactory.LOG.b().I(815)).o("Network interface 'mosey0' not found.");
                        } else {
                            // Rebuilds the address from its raw 16 bytes with the interface as its
                            // scope, keeping the original port.
                            Inet6Address scopedAddress = Inet6Address.getByAddress(null,
                                    ((Inet6Address) remoteAddress).getAddress(), networkInterface);
                            targetAddress = new InetSocketAddress(scopedAddress, inetSocketAddress.getPort());
                            ((cmf) ProxySocketFactory.LOG.b().I(817)).r("Resolved IPv6 address to: %s", targetAddress);
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            Iterator iterator = java.util.Collections.list(inetAddresses).iterator();
                            // The first IPv6 link-local address on the interface wins; if there is
                            // none, linkLocalAddress stays null and connect chooses the local end.
                            while (iterator.hasNext()) {
                                InetAddress candidate = (InetAddress) iterator.next();
                                if (candidate instanceof Inet6Address && ((Inet6Address) candidate).isLinkLocalAddress()) {
                                    linkLocalAddress = candidate;
                                    break;
                                }
                            }
                        }
                    } catch (SocketException e) {
                        ((cmf) ((cmf) ProxySocketFactory.LOG.f()).g(e).I(816)).o("Failed to get network interface 'mosey0'");
                    }
                }
            }
            // Becomes the cause of the final failure: the timeout or I/O error from the most
            // recent attempt.
            IOException lastException = null;
            // attempt runs from 1 to 3, matching the 3 in the log line and in the final message.
            for (int attempt = 1; attempt < 4; attempt++) {
                // Checked every round, so a close during the retry pause stops the loop.
                if (this.closed) {
                    throw new SocketException("Socket is closed");
                }
                // Reads the flag without clearing it, so the caller still sees the interrupt.
                if (Thread.currentThread().isInterrupted()) {
                    ((cmf) ProxySocketFactory.LOG.g().I(814)).o("Connection attempt cancelled.");
                    throw new InterruptedIOException("Connection attempt cancelled.");
                }
                // A fresh Socket for each attempt; if the attempt fails, the finally block closes
                // it.
                Socket attemptSocket = new Socket();
                try {
                    ((cmf) ProxySocketFactory.LOG.b().I(804)).s("Attempt %d of %d...", attempt, 3);
                    SocketAddress socketAddress = this.boundAddress;
                    // Reuse address must be set before bind to take effect, so it comes ahead of
                    // the bind below.
                    if (this.reuseAddress) {
                        attemptSocket.setReuseAddress(true);
                    }
                    // An explicit bind wins over the link-local address. A failed explicit bind
                    // fails the attempt, whereas a failed link-local bind is only logged and the
                    // attempt goes on.
                    if (socketAddress != null) {
                        attemptSocket.bind(socketAddress);
                    } else if (linkLocalAddress != null) {
                        try {
                            attemptSocket.bind(new InetSocketAddress(linkLocalAddress, 0));
                            ((cmf) ProxySocketFactory.LOG.b().I(805))
                                    .r("Explicitly bound attemptSocket to local IPv6 link-local address: %s",
                                    linkLocalAddress);
                        } catch (IOException e) {
                            ((cmf) ((cmf) ProxySocketFactory.LOG.g()).g(e).I(813))
                                    .r("Failed to bind attemptSocket to local IPv6 address: %s", linkLocalAddress);
                        }
                    }
                    // Only options changed from their field defaults are applied, so an untouched
                    // option keeps the new socket's platform default.
                    if (this.keepAlive) {
                        attemptSocket.setKeepAlive(true);
                    }
                    if (this.oobInline) {
                        attemptSocket.setOOBInline(true);
                    }
                    if (this.tcpNoDelay) {
                        attemptSocket.setTcpNoDelay(true);
                    }
                    if (this.soLinger != -1) {
                        attemptSocket.setSoLinger(true, this.soLinger);
                    }
                    if (this.soTimeout > 0) {
                        attemptSocket.setSoTimeout(this.soTimeout);
                    }
                    if (this.sendBufferSize > 0) {
                        attemptSocket.setSendBufferSize(this.sendBufferSize);
                    }
                    if (this.receiveBufferSize > 0) {
                        attemptSocket.setReceiveBufferSize(this.receiveBufferSize);
                    }
                    if (this.trafficClass != 0) {
                        attemptSocket.setTrafficClass(this.trafficClass);
                    }
                    // Published before the blocking connect so that close on another thread can
                    // abort it.
                    this.pendingSocket = attemptSocket;
                    // Each attempt waits a fixed 3000 ms; a timeout lands in the
                    // SocketTimeoutException branch and is retried.
                    attemptSocket.connect(targetAddress, 3000);
                    // Set before the closed recheck so that finally leaves this socket alone; if
                    // close ran during connect, the socket is closed here and the attempt fails.
                    this.delegate = attemptSocket;
                    if (this.closed) {
                        attemptSocket.close();
                        throw new SocketException("Socket is closed");
                    }
                    ((cmf) ProxySocketFactory.LOG.b().I(807)).r("Successfully connected to: %s", address);
                    return;
                } catch (SocketTimeoutException e) {
                    // This catch must stay ahead of the InterruptedIOException one:
                    // SocketTimeoutException is a subclass of it and would otherwise end the
                    // retries.
                    lastException = e;
                    ((cmf) ((cmf) ProxySocketFactory.LOG.g()).g(e).I(808)).p("Attempt %d timed out.", attempt);
                } catch (InterruptedIOException e) {
                    ((cmf) ((cmf) ProxySocketFactory.LOG.g()).g(e).I(810)).o("Connection attempt interrupted.");
                    // Restores the interrupt flag and gives up at once instead of retrying.
                    Thread.currentThread().interrupt();
                    throw e;
                } catch (IOException e) {
                    // Any other I/O failure, such as a refused connection or a failed explicit
                    // bind, is kept as the cause and retried.
                    lastException = e;
                    ((cmf) ((cmf) ProxySocketFactory.LOG.g()).g(e).I(811))
                            .p("Attempt %d failed with IOException.", attempt);
                } finally {
                    // An attempt socket that did not become the delegate is released.
                    if (this.delegate == null) {
                        try {
                            // Close errors are ignored so they don't hide the attempt's own
                            // exception.
                            attemptSocket.close();
                        } catch (IOException e) {
                        }
                    }
                }
                // There is no pause after the third attempt, so a full failure takes at most about
                // three 3000 ms timeouts plus two 250 ms pauses, 9.5 s in all.
                if (attempt < 3) {
                    try {
                        Thread.sleep(250L);
                    } catch (InterruptedException e) {
                        ((cmf) ((cmf) ProxySocketFactory.LOG.g()).g(e).I(809)).o("Connection retry delay interrupted.");
                        // Catching InterruptedException clears the flag, so it is set again; the
                        // error is then rethrown as InterruptedIOException with the original as
                        // its cause, so callers see an I/O error.
                        Thread.currentThread().interrupt();
                        InterruptedIOException interrupted = new InterruptedIOException("Connection retry delay interrupted.");
                        interrupted.initCause(e);
                        throw interrupted;
                    }
                }
            }
            // Reached after three failed attempts; FileNames.O builds the message from address and
            // the two fragments.
            throw new IOException(FileNames.O(address, "Failed to connect to ", " after 3 attempts."), lastException);
        } catch (IOException e) {
            // Checked exceptions leave unchanged through rethrow, as this override's signature
            // declares none.
            throw rethrow(e);
        }
    }

    @Override // java.net.Socket
    public final InetAddress getInetAddress() {
        // Before connect this throws SocketException unchecked, through requireSocket.
        return requireSocket().getInetAddress();
    }

    @Override // java.net.Socket
    public final InputStream getInputStream() throws IOException {
        InputStream inputStream = requireSocket().getInputStream();
        // getClass() acts as a null check: a null stream throws NullPointerException here.
        inputStream.getClass();
        return inputStream;
    }

    @Override // java.net.Socket
    public final boolean getKeepAlive() throws SocketException {
        Socket socket = this.delegate;
        // Before connect the recorded value is returned, so a setter's value reads back even with
        // no real socket.
        return socket != null ? socket.getKeepAlive() : this.keepAlive;
    }

    @Override // java.net.Socket
    public final InetAddress getLocalAddress() {
        // Falls back from the delegate's address, to the bound address, to the IPv6 any-address
        // ::, so the result is never null.
        Socket socket = this.delegate;
        if (socket != null) {
            InetAddress localAddress = socket.getLocalAddress();
            if (localAddress != null) {
                return localAddress;
            }
        }
        SocketAddress socketAddress = this.boundAddress;
        InetSocketAddress inetSocketAddress = socketAddress instanceof InetSocketAddress ? (InetSocketAddress) socketAddress : null;
        if (inetSocketAddress != null) {
            InetAddress address = inetSocketAddress.getAddress();
            if (address != null) {
                return address;
            }
        }
        InetAddress inetAddressByName;
        try {
            // A literal address needs no lookup; the catch exists only to satisfy the checked
            // UnknownHostException.
            inetAddressByName = InetAddress.getByName("::");
        } catch (UnknownHostException e) {
            throw rethrow(e);
        }
        inetAddressByName.getClass();
        return inetAddressByName;
    }

    @Override // java.net.Socket
    public final int getLocalPort() {
        InetSocketAddress inetSocketAddress;
        // Returns the delegate's port once connected, else the port passed to bind, else 0.
        Socket socket = this.delegate;
        if (socket != null) {
            return socket.getLocalPort();
        }
        SocketAddress socketAddress = this.boundAddress;
        if (socketAddress instanceof InetSocketAddress) {
            inetSocketAddress = (InetSocketAddress) socketAddress;
        } else {
            inetSocketAddress = null;
        }
        return inetSocketAddress == null ? 0 : ((InetSocketAddress) socketAddress).getPort();
    }

    @Override // java.net.Socket
    public final boolean getOOBInline() throws SocketException {
        Socket socket = this.delegate;
        return socket != null ? socket.getOOBInline() : this.oobInline;
    }

    @Override // java.net.Socket
    public final OutputStream getOutputStream() throws IOException {
        OutputStream outputStream = requireSocket().getOutputStream();
        outputStream.getClass();
        return outputStream;
    }

    @Override // java.net.Socket
    public final int getPort() {
        // Before connect this throws SocketException unchecked, through requireSocket.
        return requireSocket().getPort();
    }

    @Override // java.net.Socket
    public final int getReceiveBufferSize() throws SocketException {
        Socket socket = this.delegate;
        return socket != null ? socket.getReceiveBufferSize() : this.receiveBufferSize;
    }

    @Override // java.net.Socket
    public final boolean getReuseAddress() throws SocketException {
        Socket socket = this.delegate;
        return socket != null ? socket.getReuseAddress() : this.reuseAddress;
    }

    @Override // java.net.Socket
    public final int getSendBufferSize() throws SocketException {
        Socket socket = this.delegate;
        return socket != null ? socket.getSendBufferSize() : this.sendBufferSize;
    }

    @Override // java.net.Socket
    public final int getSoLinger() throws SocketException {
        Socket socket = this.delegate;
        // Before connect this returns -1 when linger is off, which matches what Socket itself
        // reports.
        return socket != null ? socket.getSoLinger() : this.soLinger;
    }

    @Override // java.net.Socket
    public final int getSoTimeout() throws SocketException {
        Socket socket = this.delegate;
        return socket != null ? socket.getSoTimeout() : this.soTimeout;
    }

    @Override // java.net.Socket
    public final boolean getTcpNoDelay() throws SocketException {
        Socket socket = this.delegate;
        return socket != null ? socket.getTcpNoDelay() : this.tcpNoDelay;
    }

    @Override // java.net.Socket
    public final int getTrafficClass() throws SocketException {
        Socket socket = this.delegate;
        return socket != null ? socket.getTrafficClass() : this.trafficClass;
    }

    @Override // java.net.Socket
    public final boolean isBound() {
        Socket socket = this.delegate;
        // Before connect, bound means that bind recorded an address.
        return socket != null ? socket.isBound() : this.boundAddress != null;
    }

    @Override // java.net.Socket
    public final boolean isClosed() {
        // Reflects only close on this object; a delegate that closed by itself does not show here.
        return this.closed;
    }

    @Override // java.net.Socket
    public final boolean isConnected() {
        // Stays true after close if the delegate had connected, as java.net.Socket does.
        Socket socket = this.delegate;
        return socket != null && socket.isConnected();
    }

    @Override // java.net.Socket
    public final boolean isInputShutdown() {
        Socket socket = this.delegate;
        return socket != null && socket.isInputShutdown();
    }

    @Override // java.net.Socket
    public final boolean isOutputShutdown() {
        Socket socket = this.delegate;
        return socket != null && socket.isOutputShutdown();
    }

    @Override // java.net.Socket
    public final void sendUrgentData(int i) throws IOException {
        requireSocket().sendUrgentData(i);
    }

    @Override // java.net.Socket
    public final void setKeepAlive(boolean z) throws SocketException {
        this.keepAlive = z;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setKeepAlive(z);
        }
    }

    @Override // java.net.Socket
    public final void setOOBInline(boolean z) throws SocketException {
        this.oobInline = z;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setOOBInline(z);
        }
    }

    @Override // java.net.Socket
    public final void setPerformancePreferences(int i, int i2, int i3) {
        // Not recorded, so a call made before connect has no effect on the attempt sockets.
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setPerformancePreferences(i, i2, i3);
        }
    }

    @Override // java.net.Socket
    public final void setReceiveBufferSize(int i) throws SocketException {
        this.receiveBufferSize = i;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setReceiveBufferSize(i);
        }
    }

    @Override // java.net.Socket
    public final void setReuseAddress(boolean z) throws SocketException {
        this.reuseAddress = z;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setReuseAddress(z);
        }
    }

    @Override // java.net.Socket
    public final void setSendBufferSize(int i) throws SocketException {
        this.sendBufferSize = i;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setSendBufferSize(i);
        }
    }

    @Override // java.net.Socket
    public final void setSoLinger(boolean z, int i) throws SocketException {
        // Stores -1 when linger is disabled so that connect skips it; the live socket gets the
        // arguments as given.
        this.soLinger = true != z ? -1 : i;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setSoLinger(z, i);
        }
    }

    @Override // java.net.Socket
    public final void setSoTimeout(int i) throws SocketException {
        // Applied to each attempt socket only when positive; it governs reads, while each connect
        // attempt still waits 3000 ms.
        this.soTimeout = i;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setSoTimeout(i);
        }
    }

    @Override // java.net.Socket
    public final void setTcpNoDelay(boolean z) throws SocketException {
        this.tcpNoDelay = z;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setTcpNoDelay(z);
        }
    }

    @Override // java.net.Socket
    public final void setTrafficClass(int i) throws SocketException {
        this.trafficClass = i;
        Socket socket = this.delegate;
        if (socket != null) {
            socket.setTrafficClass(i);
        }
    }

    @Override // java.net.Socket
    public final String toString() {
        String obj;
        Socket socket = this.delegate;
        // Falls back to a fixed label when there is no delegate or the delegate's string is null.
        return (socket == null || (obj = socket.toString()) == null) ? "ProxySocket[unconnected]" : obj;
    }

    /** Throws a checked exception from a method that does not declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown as it is;
        // the RuntimeException return type lets callers write throw rethrow(e) to end control
        // flow.
        throw (T) thrown;
    }
}
