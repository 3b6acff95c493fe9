/*
 * Resumable state machine for a flow body that polls the framework country code. For each Duration
 * from a ticker it fetches the code through CountryCodeProvider.fetchCountryCode, logs it, emits
 * it to the collector, then waits that Duration. Every suspending call first saves collector,
 * iterator and duration into fields and sets state, and returns COROUTINE_SUSPENDED if the callee
 * suspends. The next invokeSuspend restores those fields and continues right after that call, and
 * "00" is emitted once the ticker runs out.
 */
package unnamed;

import java.time.Duration;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class CountryCodePollContinuation extends SuspendLambda implements
    Continuation2 {
    /**
     * Resume point: 0 before start, 1 in fetchCountryCode, 2 in the emit of a fetched code, 3 in
     * delay, 4 in the final emit of "00".
     */
    int state;
    /**
     * The CoroutineScope2 passed to create; every code, the final "00" included, is emitted to it.
     */
    private Object collector;
    final CountryCodeProvider provider;
    /**
     * Iterator and duration keep loop locals across suspensions; duration is cleared before the
     * delay because nothing reads it after that call resumes.
     */
    Object iterator;
    Object duration;

    public CountryCodePollContinuation(
        CountryCodeProvider provider, Continuation completion) {
        super(2, completion);
        this.provider = provider;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh continuation bound to the scope p1 and starts it with Unit as the result.
        return ((CountryCodePollContinuation) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Polls the framework country code after each retry duration and emits it;
    // emits the default "00" once the retries are exhausted.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Dispatches on the saved state: resuming from 1 or 2 falls through to the delay, and
        // resuming from 3 re-enters the loop.
        int label = this.state;
        CoroutineScope2 coroutineScope;
        Iterator it;
        resume: {
            if (label != 0) {
                Object currentDuration;
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            ResultKt.throwOnFailure(result);
                            // State 4, or any other unknown value, means the final emit has
                            // finished, so the body is done.
                            return Unit.INSTANCE;
                        }
                        it = (Iterator) iterator;
                        coroutineScope = (CoroutineScope2) collector;
                        ResultKt.throwOnFailure(result);
                        break resume;
                    }
                    currentDuration = duration;
                    it = (Iterator) iterator;
                    coroutineScope = (CoroutineScope2) collector;
                    ResultKt.throwOnFailure(result);
                } else {
                    currentDuration = duration;
                    it = (Iterator) iterator;
                    coroutineScope = (CoroutineScope2) collector;
                    ResultKt.throwOnFailure(result);
                    // In state 1 the resumed result is the fetched code, handled exactly like an
                    // immediate result in the loop below.
                    String countryCode = (String) result;
                    CountryCodeProvider.LOG.info().atLine(293).log("Received countryCode from pollFlow: %s", countryCode);
                    collector = coroutineScope;
                    iterator = it;
                    duration = currentDuration;
                    state = 2;
                    if (coroutineScope.emit(countryCode, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                long delayMillis = ((Duration) currentDuration).toMillis();
                collector = coroutineScope;
                iterator = it;
                duration = null;
                state = 3;
                if (CoroutineBuilders.delay(delayMillis, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(result);
                coroutineScope = (CoroutineScope2) collector;
                // First run: the ticker is built from the configured poll interval with
                // Integer.MAX_VALUE as its second argument and mapped with DistinctMapper; the
                // loop treats each element as the Duration to wait after a fetch.
                it = Flows.ticker(
                    Duration.ofMillis(ConfigFlags.getPollIntervalMillis()),
                    Integer.MAX_VALUE)
                    .map(DistinctMapper.INSTANCE)
                    .iterator();
            }
        }
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                CountryCodeProvider provider = this.provider;
                Duration nextDuration = (Duration) next;
                collector = coroutineScope;
                iterator = it;
                duration = nextDuration;
                state = 1;
                // Returns the code directly, or COROUTINE_SUSPENDED, in which case the code
                // arrives later as the result in state 1.
                Object countryCodeResult = provider.fetchCountryCode(this);
                if (countryCodeResult != coroutineSingletons) {
                    String countryCode = (String) countryCodeResult;
                    CountryCodeProvider.LOG.info().atLine(293).log("Received countryCode from pollFlow: %s", countryCode);
                    collector = coroutineScope;
                    iterator = it;
                    duration = nextDuration;
                    state = 2;
                    if (coroutineScope.emit(countryCode, this) != coroutineSingletons) {
                        long delayMillis = nextDuration.toMillis();
                        collector = coroutineScope;
                        iterator = it;
                        duration = null;
                        state = 3;
                        if (CoroutineBuilders.delay(delayMillis, this) != coroutineSingletons) {
                            // All three calls completed without suspending, so the next tick is
                            // taken at once.
                            continue;
                        }
                    }
                }
                // Reached only when a call suspended, so the method returns COROUTINE_SUSPENDED.
                break;
            }
            CountryCodeProvider.LOG.info().atLine(292).log("Framework countryCode is still default after multiple retries.");
            // Cleared because nothing is read after the final emit resumes.
            collector = null;
            iterator = null;
            state = 4;
            if (coroutineScope.emit("00", this) == coroutineSingletons) {
                break;
            }
            return Unit.INSTANCE;
        }
        return coroutineSingletons;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        CountryCodePollContinuation continuation = new CountryCodePollContinuation(provider, completion);
        continuation.collector = value;
        return continuation;
    }

}
