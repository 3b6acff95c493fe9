package unnamed;

import okhttp3.Connection;
import okhttp3.Interceptor;

/** An interceptor chain as the socket interceptor reads it: {@code a} request, {@code b} proceed, {@code c} connection. */
public final class dzl extends InterceptorChain {
    public dzl(Interceptor.Chain chain) {
        super(chain);
    }

    public Request a() {
        return request();
    }

    public Response b(Request request) {
        return proceed(request);
    }

    /** The connection the call goes out on; null when the interceptor runs before one is made. */
    public dyz c() {
        Connection connection = chain.connection();
        return connection == null ? null : new dyz(connection);
    }
}
