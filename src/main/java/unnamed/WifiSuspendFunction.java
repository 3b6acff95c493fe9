/*
 * Seven short coroutine bodies share this class, chosen by switchId and an owner whose type
 * depends on it. They read the controller's WifiInfo, delete an array of files, refresh the
 * controller, stop the provider's scanner or advertiser, prepare the receive-side HTTP server, or
 * load a KeyStore by trying types in turn. No body has a suspension point, so each one returns its
 * value on the first call. invoke builds a fresh copy through create and runs it. Any Throwable
 * leaves invokeSuspend through rethrow without being wrapped.
 */
package unnamed;

import java.io.File;
import java.security.KeyStoreException;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class WifiSuspendFunction extends SuspendLambda implements Function2 {
    /**
     * Values 0 to 5 select their own body; any other value runs the KeyStore search.
     */
    private final int switchId;
    /**
     * Holds a MoseyController for 0 and 2, a File[] for 1, a MoseyProvider for 3 and 4, a
     * ReceiveManager for 5 and a Function1 otherwise.
     */
    final Object owner;

    public WifiSuspendFunction(MoseyController moseyController, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = moseyController;
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object o) {
        try {
            switch (this.switchId) {
                case 0: {
                    CoroutineUtilsKt.throwOnFailure(o);
                    return ((MoseyController) this.owner).currentWifiInfo();
                }
                case 1: {
                    CoroutineUtilsKt.throwOnFailure(o);
                    int i = 0;
                    while (true) {
                        // The boolean returned by delete is ignored, so a file that cannot be
                        // removed does not stop the loop. An empty array returns Unit at once.
                        File[] files = (File[]) this.owner;
                        if (i >= files.length) {
                            return Unit.INSTANCE;
                        }
                        File file = files[i];
                        file.delete();
                        i++;
                    }
                }
                case 2: {
                    CoroutineUtilsKt.throwOnFailure(o);
                    ((MoseyController) this.owner).refresh();
                    return Unit.INSTANCE;
                }
                case 3: {
                    CoroutineUtilsKt.throwOnFailure(o);
                    ((MoseyProvider) this.owner).scanner.stop();
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineUtilsKt.throwOnFailure(o);
                    ((MoseyProvider) this.owner).advertiser.stop();
                    return Unit.INSTANCE;
                }
                case 5: {
                    CoroutineUtilsKt.throwOnFailure(o);
                    // Returns true early when an endpoint already exists: a socket handle in the
                    // flow when the flag is on, or otherwise a stored port.
                    if (FeatureFlags.useServerSocketFlow() && ((ReceiveManager) this.owner).serverSocketFlow().getValue() != null
                            || !FeatureFlags.useServerSocketFlow() && ((ReceiveManager) this.owner).serverPort.getValue() != null) {
                        ((cas) ReceiveManager.LOG.e().F(394)).log("HttpServer is already prepared.");
                        return true;
                    }
                    ReceiveManager receiveManager = (ReceiveManager) this.owner;
                    DiscoverHandler discoverHandler = new DiscoverHandler(receiveManager);
                    HttpServer httpServer = receiveManager.httpServer;
                    // Routes are added before binding, which is why each failure path below calls
                    // httpServer.stop.
                    httpServer.addRoute("/Discover", discoverHandler);
                    httpServer.addRoute("/Ask", new AskHandler(receiveManager));
                    httpServer.addRoute("/Upload", new UploadHandler(receiveManager));
                    PortBinder portBinder = new PortBinder(receiveManager);
                    TaskRunner runner = TaskRunner.INSTANCE;
                    // The holder starts with a null value. It is read right after runner.run
                    // returns, so it is null if no socket was produced by then.
                    ValueHolder socketHolder = new ValueHolder((char[]) null);
                    runner.run(new BindTask(runner, portBinder, socketHolder, 6));
                    Object socket = socketHolder.value;
                    // With no socket, the server is stopped and false is returned, with nothing
                    // published.
                    if (socket == null) {
                        ((cas) ReceiveManager.LOG.f().F(393)).log("Failed to bind to a port: No server socket returned.");
                        httpServer.stop();
                        return false;
                    }
                    int port = ((ServerSocketHandle) socket).getPort();
                    // A port of 0 or below counts as a bind failure. The socket is closed before
                    // the server stops so that it is not left open.
                    if (port <= 0) {
                        ((cas) ReceiveManager.LOG.f().F(392)).log("Failed to bind to a port.");
                        ((ServerSocketHandle) socket).close();
                        httpServer.stop();
                        return false;
                    }
                    ((cas) ReceiveManager.LOG.e().F(391)).log("Server is now listening on port: %d", port);
                    // With the flag on, the new socket replaces any previous handle atomically and
                    // the replaced handle is closed; with it off, only the port number is
                    // published.
                    if (FeatureFlags.useServerSocketFlow()) {
                        MutableStateFlow socketFlow = receiveManager.serverSocketFlow();
                        Object previous;
                        ServerSocketHandle oldSocket;
                        do {
                            previous = socketFlow.getValue();
                            oldSocket = (ServerSocketHandle) previous;
                        } while (!socketFlow.compareAndSet(previous, socket));
                        if (oldSocket != null) {
                            oldSocket.close();
                        }
                    } else {
                        receiveManager.serverPort.setValue(new Integer(port));
                    }
                    return true;
                }
                default: {
                    CoroutineUtilsKt.throwOnFailure(o);
                    Object keyStore = null;
                    // Types are tried in list order and the first non-null result wins; the
                    // remaining types are not tried.
                    Iterator iterator = KeyStoreLoader.KEY_STORE_TYPES.iterator();
                    Object loader = this.owner;
                    while (iterator.hasNext()) {
                        Object candidate = (String) iterator.next();
                        try {
                            // The loader may throw KeyStoreException without declaring it.
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            candidate = ((Function1) loader).invoke(candidate);
                        } catch (KeyStoreException e) {
                            ((cas) ((cas) KeyStoreLoader.LOG.g()).withCause(e).F(647))
                                    .log("Failed to get KeyStore with type %s", candidate);
                            // A failed type becomes null, so the loop moves on to the next type.
                            candidate = null;
                        }
                        if (candidate != null) {
                            keyStore = candidate;
                            break;
                        }
                    }
                    // Thrown when the type list is empty or when every type threw or returned
                    // null.
                    if (keyStore == null) {
                        throw new KeyStoreException("All KeyStore types failed");
                    }
                    return keyStore;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only lets this statement end the method.
            throw rethrow(th);
        }
    }

    /**
     * p1 is cast to CoroutineScope only as a type check; create ignores it, and the new instance
     * runs from the start with Unit.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchId) {
            case 0:
                return ((WifiSuspendFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WifiSuspendFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((WifiSuspendFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((WifiSuspendFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((WifiSuspendFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((WifiSuspendFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WifiSuspendFunction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * p is ignored; only owner and switchId are copied into the new instance.
     */
    @Override // unnamed.SuspendLambda
    public final Continuation create(Object p, Continuation continuation) {
        switch (this.switchId) {
            case 0:
                return new WifiSuspendFunction((MoseyController) this.owner, continuation, 0);
            case 1:
                return new WifiSuspendFunction((File[]) this.owner, continuation, 1);
            case 2:
                return new WifiSuspendFunction((MoseyController) this.owner, continuation, 2, null);
            case 3:
                return new WifiSuspendFunction((MoseyProvider) this.owner, continuation, 3);
            case 4:
                return new WifiSuspendFunction((MoseyProvider) this.owner, continuation, 4, null);
            case 5:
                return new WifiSuspendFunction((ReceiveManager) this.owner, continuation, 5);
            default:
                return new WifiSuspendFunction((Function1) this.owner, continuation, 6);
        }
    }

    /**
     * Same as the three-argument MoseyController constructor; the array argument is not stored.
     */
    public WifiSuspendFunction(MoseyController moseyController, Continuation continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.switchId = i;
        this.owner = moseyController;
    }

    public WifiSuspendFunction(MoseyProvider moseyProvider, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = moseyProvider;
    }

    public WifiSuspendFunction(MoseyProvider moseyProvider, Continuation continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.switchId = i;
        this.owner = moseyProvider;
    }

    public WifiSuspendFunction(ReceiveManager receiveManager, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = receiveManager;
    }

    public WifiSuspendFunction(Function1 loader, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = loader;
    }

    public WifiSuspendFunction(File[] files, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.owner = files;
    }

    /**
     * The cast is to an erased type parameter, so the Throwable is thrown unchanged, and checked
     * exceptions such as KeyStoreException need no declaration at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
