package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;

/** OkHttp's Interceptor.Chain: the request so far, and proceed to send it on. */
public class InterceptorChain {
    final Interceptor.Chain chain;

    public InterceptorChain(Interceptor.Chain chain) {
        this.chain = chain;
    }

    public Request request() {
        return new Request(chain.request());
    }

    public Response proceed(Request request) {
        try {
            return new Response(chain.proceed(request.request));
        } catch (IOException e) {
            throw unnamed.Interceptor.sneakyThrow(e);
        }
    }
}
