/*
 * Seven suspend lambdas share this class, chosen by caseIndex. One reads the telephony network
 * country. Three register country-code change sources and pass their unregister callbacks to
 * dsr.ab. One launches transfer jobs and waits on them, one expires the receive service name after
 * an idle period, and one applies share commands to a ReceiveProvider. invoke goes through create,
 * which builds a fresh instance with the same caseIndex and owner, stores the argument in data,
 * then starts it with Unit. state is 0 on first entry and nonzero on resume, which skips the
 * setup.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MoseyCoroutine extends SuspendLambda implements Function2
{
    /**
     * Holds a CountryCodeProvider for caseIndex 0 to 3, a MoseyExternalProvider for 4 and a
     * ReceiveProvider for 5 and above. Each branch casts it back, so a mismatched pairing throws
     * ClassCastException.
     */
    final Object owner;
    /**
     * The lambda argument, set only by create: an eaz collector (case 0), an eal scope (cases 1 to
     * 3), a CoroutineScope (case 4), a MoseyController (case 5) or a ShareCommand (case 6).
     */
    private Object data;
    /**
     * Fixed per instance. Any value above 5 takes the share-command branch in invoke and
     * invokeSuspend, and create turns it into 6.
     */
    private final int caseIndex;
    /**
     * Resume label. Each branch sets it just before a call that may return COROUTINE_SUSPENDED, so
     * the next invokeSuspend on this instance takes the resume path instead of repeating
     * registration or launches.
     */
    int state;

    public MoseyCoroutine(CountryCodeProvider provider, Continuation completion, int caseIndex) {
        // Arity 2 covers the lambda argument plus the continuation that invoke receives.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = provider;
    }

    /**
     * create passes the array-typed last parameter of this and the other overloads as null, and it
     * is not stored. It only gives each overload a distinct signature.
     */
    public MoseyCoroutine(CountryCodeProvider provider, Continuation completion, int caseIndex, byte[] overloadMarker) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = provider;
    }

    public MoseyCoroutine(CountryCodeProvider provider, Continuation completion, int caseIndex, char[] overloadMarker) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = provider;
    }

    public MoseyCoroutine(CountryCodeProvider provider, Continuation completion, int caseIndex, short[] overloadMarker) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = provider;
    }

    public MoseyCoroutine(MoseyExternalProvider provider, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = provider;
    }

    public MoseyCoroutine(ReceiveProvider provider, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = provider;
    }

    public MoseyCoroutine(ReceiveProvider provider, Continuation completion, int caseIndex, byte[] overloadMarker) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = provider;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        Continuation continuation;
        Unit unit;
        switch(this.caseIndex){
            case 0:
                continuation = this.create((eaz)arg, (Continuation)completion);
                unit = Unit.a;
                return ((MoseyCoroutine)continuation).invokeSuspend(unit);
            case 1:
                continuation = this.create((eal)arg, (Continuation)completion);
                unit = Unit.a;
                return ((MoseyCoroutine)continuation).invokeSuspend(unit);
            case 2:
                continuation = this.create((eal)arg, (Continuation)completion);
                unit = Unit.a;
                return ((MoseyCoroutine)continuation).invokeSuspend(unit);
            case 3:
                continuation = this.create((eal)arg, (Continuation)completion);
                unit = Unit.a;
                return ((MoseyCoroutine)continuation).invokeSuspend(unit);
            case 4:
                continuation = this.create((CoroutineScope)arg, (Continuation)completion);
                unit = Unit.a;
                return ((MoseyCoroutine)continuation).invokeSuspend(unit);
            case 5:
                continuation = this.create((MoseyController)arg, (Continuation)completion);
                unit = Unit.a;
                return ((MoseyCoroutine)continuation).invokeSuspend(unit);
            default:
                continuation = this.create((ShareCommand)arg, (Continuation)completion);
                unit = Unit.a;
                return ((MoseyCoroutine)continuation).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.caseIndex){
            // Example: a network ISO of "us" is sent to collector.cp as "US". A null
            // TelephonyManager, or a null or empty ISO, leads to no emission and an immediate
            // Unit.
            case 0: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state == 0) {
                    cqn.aN(result);
                    eaz collector = (eaz)this.data;
                    String countryCode = null;
                    TelephonyManager telephonyManager = ((CountryCodeProvider)this.owner).telephonyManager;
                    if (telephonyManager != null) {
                        String networkCountryIso = telephonyManager.getNetworkCountryIso();
                        if (networkCountryIso != null) {
                            if (networkCountryIso.length() <= 0) {
                                networkCountryIso = null;
                            }

                            if (networkCountryIso != null) {
                                countryCode = networkCountryIso.toUpperCase(Locale.ROOT);
                            }
                        }
                    }

                    if (countryCode != null) {
                        // Set before cp so that, if cp suspends, the resumed call takes the else
                        // branch and returns Unit instead of reading the country again.
                        this.state = 1;
                        if (collector.cp(countryCode, this) == suspended) {
                            return suspended;
                        }
                    }

                } else {
                    cqn.aN(result);
                }

                return Unit.a;
            }
            // Registers a NetworkCountryReceiver that forwards country broadcasts to the scope,
            // then hands dsr.ab a TaskRunnable2 whose case 2 unregisters that same receiver from
            // the provider context.
            case 1: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state == 0) {
                    cqn.aN(result);
                    eal scope = (eal)this.data;
                    NetworkCountryReceiver receiver = new NetworkCountryReceiver(scope);
                    Object provider = this.owner;
                    IntentFilter filter = new IntentFilter("android.telephony.action.NETWORK_COUNTRY_CHANGED");
                    // 4 = Context.RECEIVER_NOT_EXPORTED
                    ((CountryCodeProvider)provider).context.registerReceiver(receiver, filter, 4);
                    // The four-argument constructor stores the provider as payload and the
                    // receiver as owner, matching the casts in TaskRunnable2 case 2. Cases 3 and 4
                    // below follow the same pattern.
                    TaskRunnable2 unregister = new TaskRunnable2(provider, receiver, 2, null);
                    this.state = 1;
                    if (dsr.ab(scope, unregister, this) == suspended) {
                        return suspended;
                    }
                } else {
                    cqn.aN(result);
                }

                return Unit.a;
            }
            // Wi-Fi callbacks run on the provider's executor. When wifiManager is null nothing is
            // registered, but dsr.ab is still reached; TaskRunnable2 case 3 repeats the null
            // check, so teardown then does nothing.
            case 2: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state == 0) {
                    cqn.aN(result);
                    eal scope = (eal)this.data;
                    WifiCountryCodeCallback callback = new WifiCountryCodeCallback(scope);
                    Object provider = this.owner;
                    CountryCodeProvider countryCodeProvider = (CountryCodeProvider)provider;
                    WifiManager wifiManager = countryCodeProvider.wifiManager;
                    if (wifiManager != null) {
                        wifiManager.registerActiveCountryCodeChangedCallback(countryCodeProvider.executor, callback);
                    }
                    TaskRunnable2 unregister = new TaskRunnable2(provider, callback, 3, null);
                    this.state = 1;
                    if (dsr.ab(scope, unregister, this) == suspended) {
                        return suspended;
                    }
                } else {
                    cqn.aN(result);
                }

                return Unit.a;
            }
            // Same shape as case 1, for location-mode changes. The receiver also gets the provider
            // so it can launch its own work, registration again uses flag 4, and TaskRunnable2
            // case 4 unregisters it.
            case 3: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state == 0) {
                    cqn.aN(result);
                    eal scope = (eal)this.data;
                    Object provider = this.owner;
                    CountryCodeProvider countryCodeProvider = (CountryCodeProvider)provider;
                    LocationModeReceiver receiver = new LocationModeReceiver(scope, countryCodeProvider);
                    IntentFilter filter = new IntentFilter("android.location.MODE_CHANGED");
                    countryCodeProvider.context.registerReceiver(receiver, filter, 4);
                    TaskRunnable2 unregister = new TaskRunnable2(provider, receiver, 4, null);
                    this.state = 1;
                    if (dsr.ab(scope, unregister, this) == suspended) {
                        return suspended;
                    }
                } else {
                    cqn.aN(result);
                }

                return Unit.a;
            }
            case 4: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state == 0) {
                    cqn.aN(result);
                    CoroutineScope scope = (CoroutineScope)this.data;
                    MoseyExternalProvider externalProvider = (MoseyExternalProvider)this.owner;
                    // sendProviders is iterated once for the launches. Its elements are cast to
                    // TransferSession, so any other element type throws ClassCastException.
                    Iterable providers = externalProvider.sendProviders;
                    // Launches one SuspendBody (case 2) per send session, then appends one (case 3) for the
                    // external provider itself. The whole list goes to dwr.Q together.
                    Collection jobs = new ArrayList<>(cqn.ah(providers));

                    for (TransferSession session : (Iterable<TransferSession>) providers) {
                        jobs.add(dwr.O(scope, null, 0, new SuspendBody(session, null, 2), 3));
                    }

                    List allJobs = cqn.aa(jobs, dwr.O(scope, null, 0, new SuspendBody(externalProvider, null, 3), 3));
                    this.state = 1;
                    // The resumed call, reached once dwr.Q completes, only returns Unit.
                    if (dwr.Q(allJobs, this) == suspended) {
                        return suspended;
                    }
                } else {
                    cqn.aN(result);
                }

                return Unit.a;
            }
            // Runs only when the new controller state equals Idle.INSTANCE and a service name is
            // present. Any other state returns Unit at once without touching the name.
            case 5: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.state != 0) {
                    cqn.aN(result);
                } else {
                    cqn.aN(result);
                    if (!dsr.f((MoseyController)this.data, Idle.INSTANCE) || ((ReceiveProvider)this.owner).getServiceName().getValue() == null) {
                        return Unit.a;
                    }
                    ((cmf)ReceiveProvider.logger.e().I(656)).o("MoseyController is idle, starting service name expiration timer.");
                    this.state = 1;
                    // Suspends through dwr.e with 30000 ms. On resume state is 1, and control
                    // falls through to the expiration steps below; this is the only case that does
                    // work after resuming.
                    if (dwr.e(30000L, this) == suspended) {
                        return suspended;
                    }
                }

                cly logger = ReceiveProvider.logger;
                ((cmf)logger.e().I(657)).o("Service name cache expired due to inactivity.");
                ReceiveProvider receiveProvider = (ReceiveProvider)this.owner;
                receiveProvider.getServiceName().setValue(null);
                ((cmf)logger.e().I(658)).o("HttpServer is stopped as well.");
                receiveProvider.wakeupHelper.b();
                ecn serverHandles = receiveProvider.getServerHandleFlow();

                // Repeats until serverHandles.e(current, null) returns true, rereading the current
                // value on each pass. It then calls b() on the handle read in that successful
                // pass, skipping it when null.
                while (true) {
                    Object current = serverHandles.b();
                    ServerSocketHandle handle = (ServerSocketHandle)current;
                    if (serverHandles.e(current, null)) {
                        if (handle != null) {
                            handle.b();
                        }
                        break;
                    }
                }

                return Unit.a;
            }
            // Applies one ShareCommand: start, stop, update, start-listening or stop-listening.
            // Each sets state to a distinct value from 1 to 5 before its call.
            default: {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                switch(this.state) {
                    case 0:
                        cqn.aN(result);
                        ShareCommand command = (ShareCommand)this.data;
                        if (command instanceof StartCommand) {
                            Object provider = this.owner;
                            StartCommand start = (StartCommand)command;
                            AdvertisingOptions options = start.options;
                            Function2 onUpdate = start.onUpdate;
                            this.state = 1;
                            if (ReceiveProvider.startSharing((ReceiveProvider)provider, options, onUpdate, this) == suspended) {
                                return suspended;
                            }
                        } else if (command instanceof StopCommand) {
                            ReceiveProvider receiveProvider = (ReceiveProvider)this.owner;
                            // A StopCommand is ignored, leaving state at 0, when
                            // advertisingSession.b() returns null.
                            if (receiveProvider.advertisingSession.b() != null) {
                                boolean immediate = ((StopCommand)command).immediate;
                                this.state = 2;
                                if (ReceiveProvider.stopSharing(receiveProvider, immediate, this) == suspended) {
                                    return suspended;
                                }
                            }
                        } else if (command instanceof UpdateCommand) {
                            Object provider = this.owner;
                            AdvertisingOptions options = ((UpdateCommand)command).options;
                            this.state = 3;
                            if (ReceiveProvider.execUpdate2((ReceiveProvider)provider, options, this) == suspended) {
                                return suspended;
                            }
                        } else if (command instanceof StartListeningCommand) {
                            Object provider = this.owner;
                            StartListeningCommand setName = (StartListeningCommand)command;
                            String deviceName = setName.deviceName;
                            Function2 callback = setName.callback;
                            this.state = 4;

                            ReceiveProvider receiveProvider;
                            ecn nameState;
                            Object current;
                            // Retries until serviceNameState.e(current, deviceName) returns true,
                            // rereading the current value on each pass. Only after that is the
                            // callback stored as transferCallback.
                            do {
                                receiveProvider = (ReceiveProvider)provider;
                                nameState = receiveProvider.serviceNameState;
                                current = nameState.b();
                            } while(!nameState.e(current, deviceName));

                            receiveProvider.transferCallback = callback;
                            if (Unit.a == suspended) {
                                return suspended;
                            }
                        } else {
                            // Any ShareCommand other than the five handled kinds throws doi.
                            if (!(command instanceof StopListeningCommand)) {
                                throw new doi();
                            }

                            this.state = 5;
                            if (Unit.a == suspended) {
                                return suspended;
                            }
                        }
                        break;
                    // A resume from any of states 1 to 5 only finishes with Unit.
                    default:
                        cqn.aN(result);
                }

                return Unit.a;
            }
        }
    }

    @Override
    public final Continuation create(Object data, Continuation completion) {
        Object nullMarker = null;
        int index = this.caseIndex;
        Object coroutine;
        switch(index){
            case 0:
                coroutine = new MoseyCoroutine((CountryCodeProvider)this.owner, completion, 0);
                ((MoseyCoroutine)coroutine).data = data;
                return (Continuation)coroutine;
            case 1:
                coroutine = new MoseyCoroutine((CountryCodeProvider)this.owner, completion, 1, (byte[])nullMarker);
                ((MoseyCoroutine)coroutine).data = data;
                return (Continuation)coroutine;
            case 2:
                coroutine = new MoseyCoroutine((CountryCodeProvider)this.owner, completion, 2, (char[])nullMarker);
                ((MoseyCoroutine)coroutine).data = data;
                return (Continuation)coroutine;
            case 3:
                coroutine = new MoseyCoroutine((CountryCodeProvider)this.owner, completion, 3, (short[])nullMarker);
                ((MoseyCoroutine)coroutine).data = data;
                return (Continuation)coroutine;
            case 4:
                coroutine = new MoseyCoroutine((MoseyExternalProvider)this.owner, completion, 4);
                ((MoseyCoroutine)coroutine).data = data;
                return (Continuation)coroutine;
            case 5:
                coroutine = new MoseyCoroutine((ReceiveProvider)this.owner, completion, 5);
                ((MoseyCoroutine)coroutine).data = data;
                return (Continuation)coroutine;
            default:
                coroutine = new MoseyCoroutine((ReceiveProvider)this.owner, completion, 6, (byte[])nullMarker);
                ((MoseyCoroutine)coroutine).data = data;
                return (Continuation)coroutine;
        }
    }
}
