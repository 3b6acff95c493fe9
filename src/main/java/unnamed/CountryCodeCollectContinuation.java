/*
 * Packs eight small suspend lambdas into one class, with the body chosen by stateIndex. Indices 0
 * and 2 log a received country code, 1 keeps any code other than "00", 3, 4 and 7 map a
 * MoseyController to its observeCountryCode flow, and 5 and 6 test whether a DiscoveryState is
 * IDLE. A call goes through invoke, then create, which makes a fresh instance with the same index
 * and stores the argument in value, then invokeSuspend on that instance. No body suspends, so each
 * returns its answer or Unit at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CountryCodeCollectContinuation extends SuspendLambda implements
    Continuation2 {
    /**
     * Lambda argument, set only by create; invokeSuspend casts it to String, MoseyController or
     * DiscoveryState by stateIndex, so an argument of the wrong type fails there with a
     * ClassCastException.
     */
    Object value;
    // Selects which of the lambda bodies this instance runs.
    private final int stateIndex;

    /**
     * The arity 2 passed to SuspendLambda counts the argument and the continuation that invoke
     * receives.
     */
    public CountryCodeCollectContinuation(Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

    /**
     * The receiver acts as a template: each call builds a new instance through create, leaving
     * this one unchanged, and runs its body with Unit.INSTANCE as the result. The per-index cast
     * of p1 checks the argument type before any body runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (stateIndex) {
            case 0: return ((CountryCodeCollectContinuation) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((CountryCodeCollectContinuation) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((CountryCodeCollectContinuation) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((CountryCodeCollectContinuation) create((MoseyController) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((CountryCodeCollectContinuation) create((MoseyController) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((CountryCodeCollectContinuation) create((DiscoveryState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((CountryCodeCollectContinuation) create((DiscoveryState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            // Any index outside 0 to 6 expects a MoseyController, matching the default body in
            // invokeSuspend.
            default:
            {
                return ((CountryCodeCollectContinuation) create((MoseyController) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.stateIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the result holds a failure; on the path from invoke the result is
                // Unit, so the body goes on.
                ResultKt.throwOnFailure(result);
                String countryCode = (String) this.value;
                CountryCodeProvider.LOG.info().atLine(291).log("Received countryCode from locationModeNotificationFlow: %s", countryCode);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Filter predicate: "GB" gives true and the default code "00" gives false.
                return !Intrinsics.areEqual((Object) ((String) this.value), (Object) "00");
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String countryCode = (String) this.value;
                CountryCodeProvider.LOG.info().atLine(294).log("Received countryCode from wifiManagerNotificationFlow: %s", countryCode);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Returns the controller's country code flow without collecting it; index 4 and
                // the default branch do the same.
                return ((MoseyController) this.value).observeCountryCode();
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return ((MoseyController) this.value).observeCountryCode();
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // True only for DiscoveryState.IDLE; index 6 repeats this test.
                return (DiscoveryState) this.value == DiscoveryState.IDLE;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return (DiscoveryState) this.value == DiscoveryState.IDLE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return ((MoseyController) this.value).observeCountryCode();
            }
        }
    }

    /**
     * Copies stateIndex into the new instance, except that any index outside 0 to 6 becomes 7.
     * Since every such index takes the default branches, an instance made with 9 and one made with
     * 7 behave alike.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (stateIndex) {
            case 0: {
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 0);
                c.value = value;
                return c;
            }
            case 1: {
                // The null array only selects a constructor overload; it is not stored.
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 1, (byte[]) null);
                c.value = value;
                return c;
            }
            case 2: {
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 2, (char[]) null);
                c.value = value;
                return c;
            }
            case 3: {
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 3, (short[]) null);
                c.value = value;
                return c;
            }
            case 4: {
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 4, (int[]) null);
                c.value = value;
                return c;
            }
            case 5: {
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 5, (boolean[]) null);
                c.value = value;
                return c;
            }
            case 6: {
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 6, (float[]) null);
                c.value = value;
                return c;
            }
            default: {
                CountryCodeCollectContinuation c = new CountryCodeCollectContinuation(completion, 7, (byte[][]) null);
                c.value = value;
                return c;
            }
        }
    }

    /**
     * The marker array is ignored; each of these overloads sets the same fields as the
     * two-argument constructor.
     */
    public CountryCodeCollectContinuation(Continuation completion, int stateIndex, byte[] marker) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

    public CountryCodeCollectContinuation(Continuation completion, int stateIndex, char[] marker) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

    public CountryCodeCollectContinuation(Continuation completion, int stateIndex, float[] marker) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

    public CountryCodeCollectContinuation(Continuation completion, int stateIndex, int[] marker) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

    public CountryCodeCollectContinuation(Continuation completion, int stateIndex, short[] marker) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

    public CountryCodeCollectContinuation(Continuation completion, int stateIndex, boolean[] marker) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

    public CountryCodeCollectContinuation(Continuation completion, int stateIndex, byte[][] marker) {
        super(2, completion);
        this.stateIndex = stateIndex;
    }

}
