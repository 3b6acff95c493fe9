/*
 * Logs each HTTP exchange that passes through the interceptor chain. Before the call it logs the
 * request line, with its path passed through AddressMasker.maskIpv6Address, then every request
 * header and, when there is a body, the request body size. After the chain proceeds it logs the
 * status, elapsed milliseconds, every response header and the response body text. A failure in the
 * chain is logged at error level and rethrown, so callers see the same exception.
 */
package unnamed;

public final class HttpLoggingInterceptor implements Interceptor {
    public static final AddressMasker Companion = new AddressMasker(null);
    private static final LogCategory logger = LogCategory.of("com/google/android/mosey/http/HttpLoggingInterceptor");

    @Override
    public final Response intercept(InterceptorChain chain) {
        Request request = chain.request();
        LogGroup logGroup = HttpLoggingInterceptor.logger;
        LogEntry requestEntry = (LogEntry) logGroup.info().at(254);
        String method = request.method;
        requestEntry.trace("--> %s %s", method, AddressMasker.maskIpv6Address(request.url.encodedPath));
        Headers requestHeaders = request.headers;
        int requestHeaderCount = requestHeaders.size();
        // Declared here but first used by the response-header loop below; the request loop keeps
        // its own counter, so this stays 0 until then.
        int index = 0;
        for (int requestIndex = 0; requestIndex < requestHeaderCount; requestIndex++) {
            String name = CoroutinesKt.headerName(requestHeaders, requestIndex);
            String value = CoroutinesKt.headerValue(requestHeaders, requestIndex);
            ((LogEntry) logGroup.info().at(262)).trace("    %s: %s", name, value);
        }
        RequestBody requestBody = request.body;
        if (requestBody != null) {
            ((LogEntry) logGroup.info().at(255)).logNumber("  Request Body size: %d", requestBody.contentLength());
        }
        ((LogEntry) logGroup.info().at(256)).logf("--> END %s", method);
        // Timing starts after the request has been logged, so the reported duration covers only
        // chain.proceed.
        long startNanos = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            ((LogEntry) HttpLoggingInterceptor.logger.error().at(261)).logf("<-- HTTP FAILED: %s", e.getMessage());
            throw e;
        }
        long endNanos = System.nanoTime();
        LogGroup responseLogGroup = HttpLoggingInterceptor.logger;
        LogEntry responseEntry = (LogEntry) responseLogGroup.info().at(257);
        int code = response.code;
        String message = response.message;
        Request sentRequest = response.request;
        // The nanosecond difference is divided by 1E06 as a double and then cast to long, which
        // truncates: 1,999,999 ns gives 1.999999 and logs 1 ms.
        responseEntry.logResponse(code, message, AddressMasker.maskIpv6Address(sentRequest.url.encodedPath), (long) ((endNanos - startNanos) / 1E06));
        Headers responseHeaders = response.headers;
        int responseHeaderCount = responseHeaders.size();
        for (; index < responseHeaderCount; index++) {
            String name = CoroutinesKt.headerName(responseHeaders, index);
            String value = CoroutinesKt.headerValue(responseHeaders, index);
            ((LogEntry) responseLogGroup.info().at(260)).trace("    %s: %s", name, value);
        }
        BufferedSource source = response.body.source();
        source.timeout(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        ((LogEntry) responseLogGroup.info().at(258)).logf("    Response Body: %s", buffer.snapshot().readUtf8());
        ((LogEntry) responseLogGroup.info().at(259)).log("<-- END HTTP");
        return response;
    }
}
