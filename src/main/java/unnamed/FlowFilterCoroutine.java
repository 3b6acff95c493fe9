/*
 * Small suspending lambdas used as flow callbacks and predicates, one class with eight branches
 * chosen by caseIndex. b is called with one flow element. It asks c for a fresh instance that
 * holds that element in value, then runs a on it, and a returns at once without suspending. Cases
 * 0 and 2 log a country code and return Unit, case 1 tests against "00", case 3 tests a map for
 * emptiness, and cases 4 to 7 compare a DiscoveryState. CoroutineTask uses cases 4, 5 and 6 on
 * NsdDiscoveryManager.state.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowFilterCoroutine extends deu implements dgc
{
    /**
     * The element being handled. c sets it on the new instance, never on the one b was called on,
     * so a single instance can serve many elements.
     */
    Object value;
    /**
     * Selects the branch in a, b and c and is copied by c. Values above 6 take the default branch,
     * and c stores them as 7.
     */
    private final int caseIndex;

    /**
     * Used only by c for case 0. The other constructors add a null tag of a distinct array type,
     * each doing the same work, so every case's call resolves to its own overload.
     */
    public FlowFilterCoroutine( Continuation continuation, int i )
    {
        super( 2, continuation );
        this.caseIndex = i;
    }


    /**
     * Reads value and returns the branch's answer directly. No branch makes a suspending call, so
     * COROUTINE_SUSPENDED is never returned.
     */
    @Override
    public final Object a(Object result) {
        CoroutineSingletons suspended;
        switch (this.caseIndex) {
            case 0:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                String countryCode = (String)this.value;
                // Cases 0 and 2 differ only in the flow named in the message, which lets the log
                // show which source delivered the code.
                cas logApi = (cas)MoseyController.LOG.e().F(242);
                logApi.q("Received countryCode from locationModeNotificationFlow: %s", countryCode);
                return Unit.a;
            case 1:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                // Returns the negation of dgr.e applied to the code and "00", the same string
                // PollCountryCodeCoroutine emits once its delays run out.
                return !dgr.e((String)this.value, "00");
            case 2:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                countryCode = (String)this.value;
                logApi = (cas)MoseyController.LOG.e().F(245);
                logApi.q("Received countryCode from wifiManagerNotificationFlow: %s", countryCode);
                return Unit.a;
            case 3:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                // The raw Map cast accepts any key and value types; a null value throws at
                // isEmpty.
                return ((Map)this.value).isEmpty();
            case 4:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                // Identity comparison suffices for enum constants; this is the predicate
                // CoroutineTask case 8 uses.
                return (DiscoveryState)this.value == DiscoveryState.SHUTDOWN;
            case 5:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                // Cases 5, 6 and the default branch all test for IDLE.
                return (DiscoveryState)this.value == DiscoveryState.IDLE;
            case 6:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                return (DiscoveryState)this.value == DiscoveryState.IDLE;
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                dhb.bL(result);
                return (DiscoveryState)this.value == DiscoveryState.IDLE;
        }
    }

    /**
     * obj must be a String for cases 0 to 2, a Map for case 3 and a DiscoveryState otherwise, or
     * the cast throws. The answer of a on the fresh instance is returned as the callback's result.
     */
    @Override
    public final Object b( Object obj, Object completion )
    {
        Continuation create;
        Unit unit;
        switch(this.caseIndex){
            case 0 :
                create = c((String) obj, (Continuation) completion);
                unit = Unit.a;
                return ((FlowFilterCoroutine) create).a(unit);
            case 1 :
                create = c((String) obj, (Continuation) completion);
                unit = Unit.a;
                return ((FlowFilterCoroutine) create).a(unit);
            case 2 :
                create = c((String) obj, (Continuation) completion);
                unit = Unit.a;
                return ((FlowFilterCoroutine) create).a(unit);
            case 3 :
                create = c((Map) obj, (Continuation) completion);
                unit = Unit.a;
                return ((FlowFilterCoroutine) create).a(unit);
            case 4 : create = c( (DiscoveryState) obj, ( Continuation ) completion );
                unit = Unit.a;
                return ( (FlowFilterCoroutine) create ).a( unit );
            case 5 :
                create = c( (DiscoveryState) obj, ( Continuation ) completion );
                unit = Unit.a;
                return ( (FlowFilterCoroutine) create ).a( unit );
            case 6 :
                create = c( (DiscoveryState) obj, ( Continuation ) completion );
                unit = Unit.a;
                return ( (FlowFilterCoroutine) create ).a( unit );
            default : create = c( (DiscoveryState) obj, ( Continuation ) completion );
                unit = Unit.a;
                return ( (FlowFilterCoroutine) create ).a( unit );
        }
    }

    /**
     * Creates the instance that b runs, with value set to obj. The case number passed on equals
     * this one's, except that any value above 6 becomes 7.
     */
    @Override
    public final Continuation c( Object obj, Continuation continuation )
    {
        switch(this.caseIndex){
            case 0 :
                FlowFilterCoroutine flowFilterCoroutine = new FlowFilterCoroutine( continuation,0);
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
            case 1 :
                flowFilterCoroutine = new FlowFilterCoroutine( continuation,1,(byte[]) null );
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
            case 2 :
                flowFilterCoroutine = new FlowFilterCoroutine( continuation,2, (char[]) null );
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
            case 3 :
                flowFilterCoroutine = new FlowFilterCoroutine( continuation,3,(short[]) null );
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
            case 4 :
                flowFilterCoroutine = new FlowFilterCoroutine( continuation,4,(int[]) null );
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
            case 5 :
                flowFilterCoroutine = new FlowFilterCoroutine( continuation,5,(boolean[]) null );
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
            case 6 :
                flowFilterCoroutine = new FlowFilterCoroutine( continuation,6,(float[]) null );
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
            default: flowFilterCoroutine = new FlowFilterCoroutine( continuation,7,(byte[][]) null );
                flowFilterCoroutine.value = obj;
                return flowFilterCoroutine;
        }
    }

    /**
     * overloadTag is never read; only its declared type matters for choosing this constructor.
     */
    public FlowFilterCoroutine( Continuation prev, int i, byte[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
    }

    public FlowFilterCoroutine( Continuation prev, int i, char[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
    }


    public FlowFilterCoroutine( Continuation prev, int i, float[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
    }

    public FlowFilterCoroutine( Continuation prev, int i, int[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
    }

    public FlowFilterCoroutine( Continuation prev, int i, short[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
    }

    public FlowFilterCoroutine( Continuation prev, int i, boolean[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
    }

    public FlowFilterCoroutine( Continuation prev, int i, byte[][] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
    }


}
