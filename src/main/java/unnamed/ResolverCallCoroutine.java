/*
 * Holds the saved state for NsdSendProvider.runKeepAliveLoop between suspensions: several longs
 * and objects, the provider, a task handle and an HTTP client, plus the label and the resumed
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ResolverCallCoroutine extends ContinuationImpl {
    long savedLong;
    long savedLong2;
    long savedLong3;
    Object savedObject;
    Object savedObject2;
    Object result;
    int label;
    NsdSendProvider provider;
    TaskHandle task;
    HttpCall client;
    final NsdSendProvider resolver;

    public ResolverCallCoroutine(NsdSendProvider nsdSendProvider, Continuation continuation) {
        super(continuation);
        this.resolver = nsdSendProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so runKeepAliveLoop continues from the fields saved
        // here instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever runKeepAliveLoop returns, including the suspension marker, without
        // wrapping it.
        return this.resolver.runKeepAliveLoop(0L, null, null, this);
    }
}
