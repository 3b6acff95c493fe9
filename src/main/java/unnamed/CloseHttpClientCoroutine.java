/*
 * Closes an HTTP client for the NSD send provider inside a coroutine, and turns any error thrown
 * while closing into a failure result that is logged as a warning instead of being rethrown.
 * create copies the provider and client into a new instance bound to the given scope, and invoke
 * builds that instance and runs invokeSuspend with Unit. Both kind values take the same path and
 * differ only in the log code they attach (498 or 523). The body never suspends, so the first call
 * returns the wrapped result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Two-argument suspend lambda (arity 2 is passed to the superclass) that takes a scope and a
 * continuation.
 */
final class CloseHttpClientCoroutine extends SuspendLambda implements Continuation2 {
    /**
     * Set by create from the first argument before invokeSuspend runs.
     */
    private Object scope;
    /**
     * Fixed at construction and passed on unchanged by create; it selects only which log code is
     * used when closing fails.
     */
    private final int kind;
    final NsdSendProvider resolver;
    final HttpCall client;

    public CloseHttpClientCoroutine(NsdSendProvider nsdSendProvider, HttpCall httpCall, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.resolver = nsdSendProvider;
        this.client = httpCall;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        if (kind != 0) {
            CloseHttpClientCoroutine closeHttpClientCoroutine = new CloseHttpClientCoroutine(this.resolver, this.client, continuation, 1, null);
            closeHttpClientCoroutine.scope = obj;
            return closeHttpClientCoroutine;
        }
        CloseHttpClientCoroutine closeHttpClientCoroutine = new CloseHttpClientCoroutine(this.resolver, this.client, continuation, 0);
        closeHttpClientCoroutine.scope = obj;
        return closeHttpClientCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (kind != 0) {
            // Both branches cast the first argument to CoroutineScope, so a caller passing
            // anything else gets a ClassCastException before anything is closed.
            Continuation create = create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            return ((CloseHttpClientCoroutine) create).invokeSuspend(unit);
        }
        Continuation create = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((CloseHttpClientCoroutine) create).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (kind != 0) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the value it was resumed with is a failure, so a failed resume stops
            // before closeClient is called.
            CollectionUtils.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            HttpCall httpCall = this.client;
            NsdSendProvider nsdSendProvider = this.resolver;
            Object closeResult;
            // Catching Throwable turns a failed close into a value: if closeClient throws,
            // closeResult holds the failure, a warning with code 498 is logged, and the failure is
            // returned inside Result2 rather than propagating.
            try {
                nsdSendProvider.closeClient(httpCall);
                closeResult = Unit.INSTANCE;
            } catch (Throwable th) {
                closeResult = CollectionUtils.createFailure(th);
            }
            Throwable exceptionOrNull = Result2.exceptionOrNull(closeResult);
            if (exceptionOrNull != null) {
                ((LogBuilder) ((LogBuilder) NsdSendProvider.log.warnLogger()).withCause(exceptionOrNull).withCode(498)).message("Failed to close httpClient");
            }
            return new Result2(closeResult);
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CollectionUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        HttpCall httpCall = this.client;
        NsdSendProvider nsdSendProvider = this.resolver;
        Object closeResult;
        try {
            nsdSendProvider.closeClient(httpCall);
            closeResult = Unit.INSTANCE;
        } catch (Throwable th) {
            closeResult = CollectionUtils.createFailure(th);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull(closeResult);
        if (exceptionOrNull != null) {
            ((LogBuilder) ((LogBuilder) NsdSendProvider.log.warnLogger()).withCause(exceptionOrNull).withCode(523)).message("Failed to close httpClient");
        }
        return new Result2(closeResult);
    }

    /**
     * The trailing byte array is ignored; this constructor sets the same three fields as the
     * four-argument one.
     */
    public CloseHttpClientCoroutine(NsdSendProvider nsdSendProvider, HttpCall httpCall, Continuation continuation, int kind, byte[] bs) {
        super(2, continuation);
        this.kind = kind;
        this.resolver = nsdSendProvider;
        this.client = httpCall;
    }
}
