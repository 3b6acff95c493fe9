/*
 * Interceptor that enables SO_LINGER with zero timeout on the connection's socket while the chain
 * proceeds, so a close during the call aborts the connection and discards unsent data rather than
 * lingering.
 */
package unnamed;

import java.net.Socket;

public final class SocketLingerInterceptor implements Interceptor {
    @Override
    public final Response intercept(dzl chain) {
        try {
            Socket socket;
            dyz connection = chain.c();
            if (connection != null) {
                socket = connection.a();
            } else {
                socket = null;
            }
            if (socket != null) {
                socket.setSoLinger(true, 0);
            }
            Response proceed = chain.b(chain.a());
            // Reached only when the call returns normally; if it throws, linger stays enabled on
            // that socket.
            if (socket != null) {
                socket.setSoLinger(false, 0);
            }
            return proceed;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
