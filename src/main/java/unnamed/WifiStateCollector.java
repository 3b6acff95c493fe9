/*
 * Six coroutine bodies share this class, chosen by switchId. Cases 0, 1 and 3 register an Android
 * listener that feeds a producer: a location mode broadcast, the Wi-Fi country code callback or a
 * Wi-Fi network callback. They then suspend in awaitClose, with an UnregisterAction for that
 * listener. Case 2 emits the current WifiInfo once to a flow collector. Case 4 waits 30 seconds
 * after the controller goes idle, then clears the cached service name and stops the server. Case 5
 * passes one server command to handle, refresh or release; invoke runs a fresh copy built by
 * create.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;

import java.util.concurrent.ExecutorService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WifiStateCollector extends SuspendLambda implements Function2 {
    /**
     * Starts at 0 on the first run. It is set to 1, or to 2 or 3 for commands, just before the
     * suspending call, so a resumed run skips to the tail of the body.
     */
    int label;
    /**
     * Holds the argument given to create: a ProducerScope, FlowCollector, ChannelState or
     * ServerCommand, depending on switchId.
     */
    private Object state;
    /**
     * Values 0 to 4 select their own body; any other value runs the server command body.
     */
    private final int switchId;
    /**
     * Holds the MoseyController for 0 and 1, the WifiComponent for 2 and 3, and the ReceiveManager
     * for 4 and above.
     */
    final Object owner;

    /**
     * The overloads below differ only in the declared owner type; each stores switchId and owner
     * the same way.
     */
    public WifiStateCollector(MoseyController owner, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = owner;
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object o) {
        switch (this.switchId) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // On resumption the only work left is to rethrow any failure carried in o and then
                // return Unit.
                if (this.label != 0) {
                    CoroutineUtilsKt.throwOnFailure(o);
                } else {
                    CoroutineUtilsKt.throwOnFailure(o);
                    ProducerScope producer = (ProducerScope) this.state;
                    Object owner = this.owner;
                    MoseyController moseyController = (MoseyController) owner;
                    // The receiver holds the producer, so location mode broadcasts are sent into
                    // this channel.
                    LocationModeReceiver receiver = new LocationModeReceiver(moseyController, producer);
                    IntentFilter filter = new IntentFilter("android.location.MODE_CHANGED");
                    // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only broadcasts from the system
                    // or this app reach the receiver.
                    moseyController.context.registerReceiver(receiver, filter, 4);
                    // The UnregisterAction is built from the owner and this receiver and passed to
                    // awaitClose along with the producer.
                    UnregisterAction unregister = new UnregisterAction(owner, receiver, 12, null);
                    // label is set before the call, so if awaitClose suspends, the later resume
                    // goes straight to the failure check.
                    this.label = 1;
                    // COROUTINE_SUSPENDED is returned unchanged so that this object can be resumed
                    // later; any other result falls through to Unit.
                    if (FileUtils.awaitClose(producer, unregister, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    CoroutineUtilsKt.throwOnFailure(o);
                } else {
                    CoroutineUtilsKt.throwOnFailure(o);
                    ProducerScope producer = (ProducerScope) this.state;
                    // The listener holds the producer, so each upper-cased country code goes into
                    // this channel.
                    ActiveCountryCodeListener listener = new ActiveCountryCodeListener(producer);
                    Object owner = this.owner;
                    MoseyController moseyController = (MoseyController) owner;
                    ExecutorService executor = moseyController.executor;
                    // The callback runs on the controller's executor rather than the registering
                    // thread.
                    moseyController.wifiManager.registerActiveCountryCodeChangedCallback(executor, listener);
                    // The action built from the owner and this listener is handed to awaitClose,
                    // as in case 0.
                    UnregisterAction unregister = new UnregisterAction(owner, listener, 11, null);
                    this.label = 1;
                    if (FileUtils.awaitClose(producer, unregister, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    CoroutineUtilsKt.throwOnFailure(o);
                } else {
                    CoroutineUtilsKt.throwOnFailure(o);
                    FlowCollector collector = (FlowCollector) this.state;
                    ((cas) WifiComponent.LOG.e().F(318)).log("Using wifiManager NETWORK_STATE_CHANGED_ACTION to get WifiInfo");
                    // The connection info is read once, when collection starts; this body emits a
                    // single value and then finishes.
                    WifiInfo connectionInfo = ((WifiComponent) this.owner).wifiManager.getConnectionInfo();
                    this.label = 1;
                    // If emit suspends, label 1 makes the resumed run return Unit without reading
                    // again.
                    if (collector.emit(connectionInfo, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    CoroutineUtilsKt.throwOnFailure(o);
                } else {
                    CoroutineUtilsKt.throwOnFailure(o);
                    ProducerScope producer = (ProducerScope) this.state;
                    ((cas) WifiComponent.LOG.e().F(319)).log("Using ConnectivityManager NetworkCallback to get WifiInfo");
                    Object owner = this.owner;
                    WifiComponent wifiComponent = (WifiComponent) owner;
                    WifiNetworkCallback callback = new WifiNetworkCallback(wifiComponent, producer);
                    // The current WifiInfo is sent before the callback is registered, so a
                    // collector has a value at once even if no network event follows.
                    producer.trySend(wifiComponent.wifiManager.getConnectionInfo());
                    // Transport type 1 is NetworkCapabilities.TRANSPORT_WIFI, so only Wi-Fi
                    // networks trigger the callback.
                    NetworkRequest request = new NetworkRequest.Builder().addTransportType(1).build();
                    wifiComponent.connectivityManager.registerNetworkCallback(request, callback);
                    // The action built from the owner and this callback is handed to awaitClose
                    // together with the producer.
                    UnregisterAction unregister = new UnregisterAction(owner, callback, 13, null);
                    this.label = 1;
                    if (FileUtils.awaitClose(producer, unregister, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (this.label != 0) {
                    CoroutineUtilsKt.throwOnFailure(o);
                } else {
                    CoroutineUtilsKt.throwOnFailure(o);
                    // The timer starts only when the new state equals IdleState.INSTANCE and a
                    // service name is cached. For example, an active state or a null name returns
                    // Unit at once with nothing scheduled.
                    if (!FileUtils.equalsSafe((ChannelState) this.state, IdleState.INSTANCE)
                            || ((ReceiveManager) this.owner).serviceName.getValue() == null) {
                        return Unit.INSTANCE;
                    }
                    ((cas) ReceiveManager.LOG.e().F(360))
                            .log("MoseyController is idle, starting service name expiration timer.");
                    this.label = 1;
                    // 30000 ms is a 30-second wait. The cleanup below runs only after it
                    // completes, either straight away or on resumption with label 1.
                    if (DelayKt.delay(30000L, this) == suspended) {
                        return suspended;
                    }
                }
                // This code is reached both after a delay that returned without suspending and
                // after resuming from label 1.
                cal logger = ReceiveManager.LOG;
                ((cas) logger.e().F(361)).log("Service name cache expired due to inactivity.");
                ReceiveManager receiveManager = (ReceiveManager) this.owner;
                receiveManager.serviceName.setValue(null);
                ((cas) logger.e().F(362)).log("HttpServer is stopped as well.");
                receiveManager.httpServer.stop();
                // The flag decides where the server endpoint lives: a state flow holding the
                // socket handle, or a plain port value.
                if (FeatureFlags.useServerSocketFlow()) {
                    MutableStateFlow socketFlow = receiveManager.serverSocketFlow();
                    Object previous;
                    ServerSocketHandle oldSocket;
                    // The loop retries until it swaps null for the exact value it read. The handle
                    // it replaced is the one closed, even if another writer changes the flow in
                    // between.
                    do {
                        previous = socketFlow.getValue();
                        oldSocket = (ServerSocketHandle) previous;
                    } while (!socketFlow.compareAndSet(previous, null));
                    if (oldSocket != null) {
                        oldSocket.close();
                    }
                } else {
                    receiveManager.serverPort.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // label 0 is the first run. Labels 1 to 3 mark whether handle, refresh or release
                // suspended, and each of them only rethrows a failure on resume.
                if (this.label == 0) {
                    CoroutineUtilsKt.throwOnFailure(o);
                    ServerCommand command = (ServerCommand) this.state;
                    // The command's target and callback are passed to ReceiveManager.handle.
                    if (command instanceof HandleCommand) {
                        Object owner = this.owner;
                        HandleCommand handleCommand = (HandleCommand) command;
                        aib target = handleCommand.target;
                        Function2 callback = handleCommand.callback;
                        this.label = 1;
                        if (((ReceiveManager) owner).handle(target, callback, this) == suspended) {
                            return suspended;
                        }
                    } else if (FileUtils.equalsSafe(command, RefreshCommand.INSTANCE)) {
                        ReceiveManager receiveManager = (ReceiveManager) this.owner;
                        // refresh runs only while refreshPending is set; otherwise the command
                        // does nothing and returns Unit.
                        if (receiveManager.refreshPending.get()) {
                            this.label = 2;
                            if (receiveManager.refresh(this) == suspended) {
                                return suspended;
                            }
                        }
                    } else {
                        // A command of any type other than the three handled here throws
                        // NoWhenBranchMatchedException.
                        if (!(command instanceof ReleaseCommand)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Object owner = this.owner;
                        aib target = ((ReleaseCommand) command).target;
                        this.label = 3;
                        if (((ReceiveManager) owner).release(target, this) == suspended) {
                            return suspended;
                        }
                    }
                } else {
                    CoroutineUtilsKt.throwOnFailure(o);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Makes a fresh instance through create with p1 as its state and runs it from label 0 with
     * Unit as the first result. The cases differ only in the cast on p1, which throws
     * ClassCastException if p1 has the wrong type.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchId) {
            case 0:
                return ((WifiStateCollector) create((ProducerScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WifiStateCollector) create((ProducerScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((WifiStateCollector) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((WifiStateCollector) create((ProducerScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((WifiStateCollector) create((ChannelState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WifiStateCollector) create((ServerCommand) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies owner and switchId into a new instance and stores p in its state field; the instance
     * this is called on is left unchanged.
     */
    @Override // unnamed.SuspendLambda
    public final Continuation create(Object p, Continuation continuation) {
        switch (this.switchId) {
            case 0:
                WifiStateCollector wifiStateCollector = new WifiStateCollector((MoseyController) this.owner, continuation, 0);
                wifiStateCollector.state = p;
                return wifiStateCollector;
            case 1:
                WifiStateCollector wifiStateCollector2 = new WifiStateCollector((MoseyController) this.owner, continuation, 1, null);
                wifiStateCollector2.state = p;
                return wifiStateCollector2;
            case 2:
                WifiStateCollector wifiStateCollector3 = new WifiStateCollector((WifiComponent) this.owner, continuation, 2);
                wifiStateCollector3.state = p;
                return wifiStateCollector3;
            case 3:
                WifiStateCollector wifiStateCollector4 = new WifiStateCollector((WifiComponent) this.owner, continuation, 3, null);
                wifiStateCollector4.state = p;
                return wifiStateCollector4;
            case 4:
                WifiStateCollector wifiStateCollector5 = new WifiStateCollector((ReceiveManager) this.owner, continuation, 4);
                wifiStateCollector5.state = p;
                return wifiStateCollector5;
            default:
                WifiStateCollector wifiStateCollector6 = new WifiStateCollector((ReceiveManager) this.owner, continuation, 5, null);
                wifiStateCollector6.state = p;
                return wifiStateCollector6;
        }
    }

    /**
     * Same as the three-argument MoseyController constructor; the array argument is not stored.
     */
    public WifiStateCollector(MoseyController moseyController, Continuation continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.switchId = i;
        this.owner = moseyController;
    }

    public WifiStateCollector(WifiComponent wifiComponent, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = wifiComponent;
    }

    public WifiStateCollector(WifiComponent wifiComponent, Continuation continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.switchId = i;
        this.owner = wifiComponent;
    }

    public WifiStateCollector(ReceiveManager receiveManager, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = receiveManager;
    }

    public WifiStateCollector(ReceiveManager receiveManager, Continuation continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.switchId = i;
        this.owner = receiveManager;
    }
}
