/*
 * Feeds country codes into a flow collector by polling the owner. b creates a fresh instance
 * holding the collector and starts a at label 0, where an iterator of Durations is built once from
 * the configured poll interval and DelayFunctions.DEFAULT. For each Duration, a fetches a code
 * through owner.fetchCountryCode, logs it, emits it to the collector and then passes the Duration
 * in milliseconds to dkb.e. When the iterator is exhausted, a logs a message and emits "00". Any
 * of these calls may suspend, so locals are saved in fields and label records where a resumes.
 */
package unnamed;

import java.time.Duration;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class PollCountryCodeCoroutine extends deu implements dgc {
    /**
     * The Iterator of Durations, kept across suspensions; it is typed Object and cast back on each
     * resume.
     */
    Object iterator;
    /**
     * The Duration for the current pass. It is still needed after the fetch and after the emit, so
     * it is saved before those calls, and it is set to null before the dkb.e call, after which it
     * is not read.
     */
    Object delay;
    /**
     * 0 means start, 1 means waiting on fetchCountryCode, 2 on the emit, 3 on dkb.e and 4 on the
     * final "00" emit. Any value from 4 up ends with Unit.
     */
    int label;
    private Object collector;
    final MoseyController owner;

    public PollCountryCodeCoroutine(MoseyController moseyController, Continuation continuation) {
        super(2, continuation);
        this.owner = moseyController;
    }

    @Override
    public final Object a(Object result) {
        FlowCollector flowCollector;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Iterator delays;
        Object delayValue;
        switch (this.label) {
            case 0:
                dhb.bL(result);
                flowCollector = (FlowCollector) this.collector;
                delays = che.f(Duration.ofMillis(FeatureFlags.countryCodePollIntervalMs()), Integer.MAX_VALUE).c(DelayFunctions.DEFAULT).iterator();
                break;
            case 1:
                delayValue = this.delay;
                delays = (Iterator) this.iterator;
                flowCollector = (FlowCollector) this.collector;
                dhb.bL(result);
                // On resume at label 1, the fetched code arrives as result; the steps below repeat
                // the loop body's log, emit and dkb.e call, then break back into the loop.
                String polledCode = (String) result;
                cas pollLog = (cas) MoseyController.LOG.e().F(244);
                pollLog.q("Received countryCode from pollFlow: %s", polledCode);
                this.collector = flowCollector;
                this.iterator = delays;
                this.delay = delayValue;
                this.label = 2;
                if (flowCollector.by(polledCode, this) == suspended) {
                    return suspended;
                }

                long delayMillis = ((Duration) delayValue).toMillis();
                this.collector = flowCollector;
                this.iterator = delays;
                this.delay = null;
                this.label = 3;
                if (dkb.e(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                delayValue = this.delay;
                delays = (Iterator) this.iterator;
                flowCollector = (FlowCollector) this.collector;
                dhb.bL(result);
                // Resumed after the emit: only the dkb.e call for this pass is left, and then the
                // loop continues.
                long resumedDelayMillis = ((Duration) delayValue).toMillis();
                this.collector = flowCollector;
                this.iterator = delays;
                this.delay = null;
                this.label = 3;
                if (dkb.e(resumedDelayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 3:
                delays = (Iterator) this.iterator;
                flowCollector = (FlowCollector) this.collector;
                dhb.bL(result);
                break;
            default:
                dhb.bL(result);
                return Unit.a;
        }

        // Each pass stores all three locals and sets label 1 before fetching, so any suspension
        // point can rebuild the loop. A pass moves to the next Duration only when the fetch, the
        // emit and dkb.e all return without suspending. For example, if the fetch returns directly
        // but the emit suspends, label is 2, and the next a call restores delay, calls dkb.e and
        // re-enters this loop.
        while (delays.hasNext()) {
            delayValue = delays.next();
            Duration duration = (Duration) delayValue;
            this.collector = flowCollector;
            this.iterator = delays;
            this.delay = duration;
            this.label = 1;
            cat logger = MoseyController.LOG;
            Object fetched = this.owner.fetchCountryCode(this);
            if (fetched != suspended) {
                String countryCode = (String) fetched;
                cas resultLog = (cas) MoseyController.LOG.e().F(244);
                resultLog.q("Received countryCode from pollFlow: %s", countryCode);
                this.collector = flowCollector;
                this.iterator = delays;
                this.delay = duration;
                this.label = 2;
                if (flowCollector.by(countryCode, this) != suspended) {
                    delayValue = duration;
                    long nextDelayMillis = ((Duration) delayValue).toMillis();
                    this.collector = flowCollector;
                    this.iterator = delays;
                    this.delay = null;
                    this.label = 3;
                    if (dkb.e(nextDelayMillis, this) != suspended) {
                        continue;
                    }
                }
            }

            // Reached only when one of the three calls above returned COROUTINE_SUSPENDED; a
            // resumes later at the label set just before that call.
            return suspended;
        }

        cas fallbackLog = (cas) MoseyController.LOG.e().F(243);
        fallbackLog.n("Framework countryCode is still default after multiple retries.");
        // collector and iterator are dropped before the last emit because a resume at label 4 goes
        // straight to Unit and reads neither.
        this.collector = null;
        this.iterator = null;
        this.label = 4;
        if (flowCollector.by("00", this) == suspended) {
            return suspended;
        } else {
            return Unit.a;
        }
    }

    @Override
    public final Object b(Object collector, Object completion) {
        // Called once per collection; the new instance from c holds the collector and starts at
        // label 0.
        collector = (FlowCollector) collector;
        completion = (Continuation) completion;
        Continuation created = this.c((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.a;
        return ((PollCountryCodeCoroutine) created).a(unit);
    }

    @Override
    public final Continuation c(Object collector, Continuation continuation) {
        PollCountryCodeCoroutine coroutine = new PollCountryCodeCoroutine(this.owner, continuation);
        coroutine.collector = collector;
        return coroutine;
    }
}
