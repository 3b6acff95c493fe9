/*
 * Packs twelve separate suspending tasks into one class, chosen by caseIndex; each works on the
 * receiver stored at construction, and the receiver's type depends on the case. b is the entry
 * point: it asks c for a new instance with the same case and receiver, then starts it by calling a
 * with Unit. a is a resumable state machine: before each suspending call it sets label, and it
 * passes COROUTINE_SUSPENDED up when the callee returns that marker. On the next call to a, label
 * tells it which work is already done. Cases 8 to 10 return a value taken from a flow; the others
 * return Unit.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineTask extends deu implements dgc
{
    /**
     * 0 before the first suspending call, then 1 or 2; a picks its resume point from this. Each
     * instance runs only one case, so the numbers are read per case.
     */
    int label;
    /**
     * Selects the branch in a, b and c and never changes after construction; c copies it, so a
     * clone stays on the same case. Any value above 10 takes the default branch, and c stores such
     * values as 11.
     */
    private final int caseIndex;
    /**
     * The object the task works on; its runtime type must match the cast in the chosen case, or a
     * ClassCastException follows. Case 0 and case 2 need a MoseyController, case 1 a File[], cases
     * 3 and 4 a MoseyProvider, cases 5 and 6 a ReceiveManager, case 7 a dnp, cases 8 to 10 an
     * NsdDiscoveryManager and the default a doa.
     */
    final Object receiver;

    /**
     * Used by c for case 0; every other constructor below does the same three assignments and
     * differs only in the receiver's declared type or a trailing null tag.
     */
    public CoroutineTask( MoseyController controller, Continuation continuation, int i )
    {
        // The 2 equals the number of parameters b takes.
        super( 2, continuation );
        this.caseIndex = i;
        this.receiver = controller;
    }

    /**
     * Runs or resumes the task for caseIndex, where obj is the value the last suspended call
     * finished with, and every branch passes it to dhb.bL first. A one-step case works like this:
     * at label 0 it sets label to 1 and makes its single suspending call, returning
     * COROUTINE_SUSPENDED if the callee did. The later call to a sees label 1, skips the call and
     * returns Unit.
     */
    @Override
    public final Object a( Object obj )
    {
        switch(this.caseIndex){
            case 0:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    // Hands the controller's stateFlow a BrcWrapper over the same controller with
                    // tag 1; case 6 uses the same wrapper class with tag 2.
                    BrcWrapper brcWrapper = new BrcWrapper( receiver, 1 );
                    // label is set before the call, not after, because a resume re-enters a and
                    // must find the call already made rather than repeat it.
                    this.label = 1;
                    if( ( (MoseyController) receiver ).stateFlow.a( brcWrapper, this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 1:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Dispatchers dispatchers = Dispatchers.instance;
                    Object receiver = this.receiver;
                    dei dispatcher = Dispatchers.getSerialDispatcher();
                    // Here the receiver is a File[], not a controller. The files go into a
                    // WifiSuspendFunction with tag 1, and that function is passed with the serial
                    // dispatcher to dkb.s.
                    File[] files = (File[]) receiver;
                    WifiSuspendFunction suspendFunction = new WifiSuspendFunction( files, null, 1 );
                    this.label = 1;
                    if( dkb.s( dispatcher, suspendFunction, this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 2:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Three-step case: label 0 resets the controller's timestamps and deals with an
                // existing scanJob, label 1 means the call on scanJob finished, and label 2 means
                // runScanLoop finished.
                int i = this.label;
                if( i != 0 )
                {
                    if( i != 1 )
                    {
                        // Only 1 and 2 are ever stored here; any other label just returns Unit
                        // without running anything.
                        if( i != 2 )
                        {
                            dhb.bL( obj );
                            return Unit.a;
                        }
                        // Label 2: runScanLoop already returned, so the case falls through to
                        // Unit.
                        dhb.bL( obj );
                    } else
                    {
                        // Resumed after the scanJob call made at label 1. The loop still has to
                        // start, so it is started here with label 2, just as on the fresh path.
                        dhb.bL( obj );
                        Object receiver = this.receiver;
                        this.label = 2;
                        if( ( (MoseyController) receiver ).runScanLoop( this ) == coroutineSingletons )
                        {
                            return coroutineSingletons;
                        }
                    }
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    MoseyController moseyController = (MoseyController) receiver;
                    // All three timing fields go back to 0 before the scan loop starts, so the new
                    // loop begins from zeroed values.
                    moseyController.pollStartMs = 0L;
                    moseyController.lastDetectedMs = 0L;
                    moseyController.lastChangeMs = 0L;
                    // With the flag on, an existing scanJob goes to the suspending dkb.z, and
                    // runScanLoop starts only after that returns, possibly through a resume at
                    // label 1. With the flag off, the job goes to dkb.H without suspending and the
                    // loop starts at once. A null scanJob skips both branches and goes straight to
                    // the loop.
                    if( FeatureFlags.joinCancelledScan() )
                    {
                        dlf backgroundJob = moseyController.scanJob;
                        if( backgroundJob != null )
                        {
                            this.label = 1;
                            if( dkb.z( backgroundJob, this ) == coroutineSingletons )
                            {
                                return coroutineSingletons;
                            }
                        }
                    } else
                    {
                        dlf backgroundJob = moseyController.scanJob;
                        if( backgroundJob != null )
                        {
                            dkb.H( backgroundJob );
                        }
                    }
                    receiver = this.receiver;
                    this.label = 2;
                    if( ( (MoseyController) receiver ).runScanLoop( this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 3:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    this.label = 1;
                    // The receiver is a MoseyProvider; case 3 delegates to its
                    // transferManager.run, and case 4 below does the same with
                    // advertiser.advertise.
                    if( ( (MoseyProvider) receiver ).transferManager.run( this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 4:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    this.label = 1;
                    if( ( (MoseyProvider) receiver ).advertiser.advertise( this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 5:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    // Builds a WifiStateCollector with tag 4 over the ReceiveManager, passing null
                    // as its second argument.
                    WifiStateCollector collector = new WifiStateCollector( (ReceiveManager) receiver, null, 4 );
                    this.label = 1;
                    // The collector and the notifier's updates are handed together to dgr.aa, the
                    // only suspending call of this case.
                    if( dgr.aa( ( (ReceiveManager) receiver ).notifier.updates, collector, this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 6:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    BooleanPairCoroutine booleanPairCoroutine = new BooleanPairCoroutine( null );
                    ReceiveManager receiveManager = (ReceiveManager) receiver;
                    dpq currentOptions = receiveManager.currentOptions;
                    doa extractionFlow = receiveManager.eventFlow;
                    // A doy joins eventFlow and currentOptions through BooleanPairCoroutine.
                    doy combined = new doy( extractionFlow, currentOptions, booleanPairCoroutine );
                    ShouldAdvertiseCompletionCoroutine shouldAdvertiseCompletionCoroutine = new ShouldAdvertiseCompletionCoroutine( receiveManager, null );
                    // extractionFlow is reassigned here. From now on it names the FlowCombiner
                    // (tag 2) that layers ShouldAdvertiseCompletionCoroutine over the joined flow,
                    // not receiveManager.eventFlow, and it is this outer flow whose a is called
                    // below.
                    extractionFlow = new FlowCombiner( combined, shouldAdvertiseCompletionCoroutine, 2 );
                    BrcWrapper brcWrapper = new BrcWrapper( receiver, 2 );
                    this.label = 1;
                    if( extractionFlow.a( brcWrapper, this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 7:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    this.label = 1;
                    // The receiver's d is the only suspending call; its result is dropped and Unit
                    // is returned.
                    if( ( (dnp) receiver ).d( this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
            case 8:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    // Filter case 4 of FlowFilterCoroutine tests for DiscoveryState.SHUTDOWN; case
                    // 9 below uses filter case 5 and case 10 uses filter case 6, both of which
                    // test for IDLE.
                    FlowFilterCoroutine filterCoroutine = new FlowFilterCoroutine( null,4, (int[]) null );
                    this.label = 1;
                    // Unlike the Unit cases, whatever dgr.T returns for the manager's state and
                    // this filter becomes the task's result, unless it is the suspension marker.
                    Object first = dgr.T( ( (NsdDiscoveryManager) receiver ).state, filterCoroutine, this );
                    if( first == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                    return first;
                }
                // On resume the value dgr.T finished with arrives as obj and is returned unchanged
                // as the task's result.
                return obj;
            }
            case 9:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    FlowFilterCoroutine filterCoroutine = new FlowFilterCoroutine( null,5, (boolean[]) null );
                    this.label = 1;
                    Object first = dgr.T( ( (NsdDiscoveryManager) receiver ).state, filterCoroutine, this );
                    if( first == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                    return first;
                }
                return obj;
            }
            case 10:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    FlowFilterCoroutine filterCoroutine = new FlowFilterCoroutine( null,6, (float[]) null );
                    this.label = 1;
                    Object first = dgr.T( ( (NsdDiscoveryManager) receiver ).state, filterCoroutine, this );
                    if( first == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                    return first;
                }
                return obj;
            }
            default:
            {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if( this.label != 0 )
                {
                    dhb.bL( obj );
                } else
                {
                    dhb.bL( obj );
                    Object receiver = this.receiver;
                    this.label = 1;
                    // The receiver, a doa, goes straight to dgr.Z; c gives clones of this branch
                    // caseIndex 11.
                    if( dgr.Z( (doa) receiver, this ) == coroutineSingletons )
                    {
                        return coroutineSingletons;
                    }
                }
                Unit unit = Unit.a;
                return unit;
            }
        }
    }

    /**
     * Entry point for every case, and every arm does the same thing. obj is cast to djx, so
     * anything other than a djx or null throws, but c ignores it. The fresh task from c is started
     * with Unit, so its first a call sees label 0. The caller gets either the task's result or
     * COROUTINE_SUSPENDED.
     */
    @Override
    public final Object b( Object obj, Object completion )
    {
        switch(this.caseIndex){
            case 0:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 1:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 2:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 3:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 4:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 5:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 6:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 7:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 8:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 9:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            case 10:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
            default:
            {
                Continuation create = c( (djx) obj, (Continuation) completion );
                Unit unit = Unit.a;
                return ( (CoroutineTask) create ).a( unit );
            }
        }
    }

    /**
     * Builds a new, unstarted task with this instance's caseIndex, receiver and the given
     * continuation; obj is not used. Each arm casts receiver back to its case's type so that the
     * matching constructor overload is chosen, and a trailing typed null picks between overloads
     * with the same receiver type.
     */
    @Override
    public final Continuation c( Object obj, Continuation continuation )
    {
        switch(this.caseIndex){
            case 0:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (MoseyController) receiver, continuation, 0 );
            }
            case 1:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (File[]) receiver, continuation, 1 );
            }
            case 2:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (MoseyController) receiver, continuation, 2, null );
            }
            case 3:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (MoseyProvider) receiver, continuation, 3 );
            }
            case 4:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (MoseyProvider) receiver, continuation, 4, null );
            }
            case 5:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (ReceiveManager) receiver, continuation, 5 );
            }
            case 6:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (ReceiveManager) receiver, continuation, 6, null );
            }
            case 7:
                // Unlike the other arms, the cast is done inline.
                return new CoroutineTask( (dnp) this.receiver, continuation, 7 );
            case 8:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (NsdDiscoveryManager) receiver, continuation, 8 );
            }
            case 9:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (NsdDiscoveryManager) receiver, continuation, 9, (byte[]) null );
            }
            case 10:
            {
                Object receiver = this.receiver;
                return new CoroutineTask( (NsdDiscoveryManager) receiver, continuation, 10, (char[]) null );
            }
            default:
                // Every caseIndex above 10 lands here and is stored as 11, which still selects the
                // default branch.
                return new CoroutineTask( (doa) this.receiver, continuation, 11 );
        }
    }

    /**
     * overloadTag is never read; it only makes this signature distinct from the MoseyController
     * constructor above, and c passes null for it in case 2.
     */
    public CoroutineTask( MoseyController super_receiver, Continuation prev, int i, byte[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( MoseyProvider super_receiver, Continuation prev, int i )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( MoseyProvider super_receiver, Continuation prev, int i, byte[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( ReceiveManager super_receiver, Continuation prev, int i )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( ReceiveManager super_receiver, Continuation prev, int i, byte[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( NsdDiscoveryManager super_receiver, Continuation prev, int i )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( NsdDiscoveryManager super_receiver, Continuation prev, int i, byte[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( NsdDiscoveryManager super_receiver, Continuation prev, int i, char[] overloadTag )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( dnp super_receiver, Continuation prev, int i )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    public CoroutineTask( doa super_receiver, Continuation prev, int i )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

    /**
     * File[] receiver used only by case 1.
     */
    public CoroutineTask( File[] super_receiver, Continuation prev, int i )
    {
        super( 2, prev );
        this.caseIndex = i;
        this.receiver = super_receiver;
    }

}
