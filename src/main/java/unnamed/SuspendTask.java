/*
 * Runs one of nine small coroutine jobs, chosen by resumeState, against the object held in
 * payload. invoke asks create for a fresh copy that keeps the same payload and state but takes the
 * new continuation, then runs invokeSuspend on that copy with Unit. invokeSuspend passes the
 * incoming result to throwOnFailure and then does its job in one pass without suspending: it
 * deletes cached files, calls a function, reads a country code, closes an HTTP client or server,
 * starts the receive server, or tries keystore types in order. Any Throwable is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import com.google.android.mosey.ExternalSharingServiceLite;

import java.io.File;
import java.security.KeyStoreException;
import kotlin.io.FilesKt;
import kotlin.coroutines.Continuation;

public final class SuspendTask extends SuspendLambda implements Function2 {
    /**
     * The object the chosen block works on; its real type depends on resumeState, and each block
     * casts it back to that type, so a state paired with the wrong payload type fails with a
     * ClassCastException.
     */
    final Object payload;
    // Selects which block this task runs; each constructor stores the matching payload.
    private final int resumeState;

    /**
     * Used for state 0; create rebuilds state 0 with this form and state 1 with the four-argument
     * File[] form.
     */
    public SuspendTask(File[] files, Continuation continuation, int resumeState) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = files;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object keyStore = null;
            // Every block begins by passing the resumed result to throwOnFailure, so nothing runs
            // before that check.
            switch (this.resumeState) {
                case 0: {
                    AndroidBackupUtils.throwOnFailure(result);
                    int i = 0;
                    while (true) {
                        File[] files = (File[]) this.payload;
                        if (i < files.length) {
                            File file = files[i];
                            // deleteRecursively returns false if any part was left behind; the
                            // failure is only logged, so the loop carries on and this block still
                            // returns Unit.
                            if (!FilesKt.deleteRecursively(file)) {
                                ((LogBuilder) ExternalSharingServiceLite.LOGGER.atWarning().withLogSiteId(144)).log("Failed to delete cache file or directory: %s", file.getName());
                            }
                            i++;
                        } else {
                            return Unit.INSTANCE;
                        }
                    }
                }
                case 1: {
                    AndroidBackupUtils.throwOnFailure(result);
                    int i = 0;
                    while (true) {
                        File[] files = (File[]) this.payload;
                        if (i < files.length) {
                            File file = files[i];
                            // Unlike state 0, this is a plain delete whose boolean result is
                            // ignored, so a directory that still has entries stays, and nothing is
                            // logged.
                            file.delete();
                            i++;
                        } else {
                            return Unit.INSTANCE;
                        }
                    }
                }
                case 2:
                    AndroidBackupUtils.throwOnFailure(result);
                    // Whatever the function returns becomes the result of the coroutine.
                    return ((Function0) this.payload).invoke();
                case 3:
                    AndroidBackupUtils.throwOnFailure(result);
                    return ((CountryCodeProvider) this.payload).getCountryCode();
                case 4:
                    AndroidBackupUtils.throwOnFailure(result);
                    ((HttpClientFactory) this.payload).close();
                    return Unit.INSTANCE;
                case 5:
                    AndroidBackupUtils.throwOnFailure(result);
                    ((NsdSendProvider) this.payload).getHttpSender().close();
                    return Unit.INSTANCE;
                case 6:
                    AndroidBackupUtils.throwOnFailure(result);
                    ReceiveProvider receiveProvider = (ReceiveProvider) this.payload;
                    // A handle already in the flow means the server was set up earlier; the method
                    // returns TRUE without adding handlers or binding again.
                    if (receiveProvider.getServerHandleFlow().getValue() != null) {
                        ((LogBuilder) ReceiveProvider.logger.atInfo().withLogSiteId(691)).log("HttpServer is already prepared.");
                        return Boolean.TRUE;
                    }
                    HttpRouter router = receiveProvider.wakeupHelper;
                    router.addHandler("/Discover", new DiscoverRequestHandler(receiveProvider));
                    router.addHandler("/Ask", new ShareRequestHandler(receiveProvider));
                    router.addHandler("/Upload", new UploadRequestHandler(receiveProvider));
                    SelfSignedSslListener selfSignedSslListener = new SelfSignedSslListener(receiveProvider);
                    TaskRunner runner = TaskRunner.INSTANCE;
                    ValueHolder holder = new ValueHolder((char[]) null);
                    // The listener is handed to IndexedTask with index 7 and run through the
                    // shared TaskRunner; holder.value is read only after run returns, so the
                    // handle there is what the server slot sees.
                    runner.run(new IndexedTask(runner, selfSignedSslListener, holder, 7));
                    Object serverHandle = holder.value;
                    // A null handle means no socket came back; the router is stopped so the three
                    // handlers registered above do not stay live without a server.
                    if (serverHandle == null) {
                        ((LogBuilder) ReceiveProvider.logger.atSevere().withLogSiteId(690)).log("Failed to bind to a port: No server socket returned.");
                        router.stop();
                        return Boolean.FALSE;
                    }
                    int port = ((ServerSocketHandle) serverHandle).getPort();
                    // A port of zero or less counts as a failed bind, so the handle is closed and
                    // the router stopped before FALSE is returned.
                    if (port <= 0) {
                        ((LogBuilder) ReceiveProvider.logger.atSevere().withLogSiteId(689)).log("Failed to bind to a port.");
                        ((ServerSocketHandle) serverHandle).close();
                        router.stop();
                        return Boolean.FALSE;
                    }
                    ((LogBuilder) ReceiveProvider.logger.atInfo().withLogSiteId(688)).log("Server is now listening on port: %d", port);
                    MutableStateFlow serverHandleFlow = receiveProvider.getServerHandleFlow();
                    // Publish the new handle and close the one it replaces, if any.
                    Object previous;
                    // The loop repeats if another thread changes the flow between getValue and
                    // compareAndSet, so the handle this block read is the one replaced.
                    do {
                        previous = serverHandleFlow.getValue();
                    } while (!serverHandleFlow.compareAndSet(previous, serverHandle));
                    // Closing the handle that was replaced keeps just one server socket open after
                    // this block.
                    if (previous != null) {
                        ((ServerSocketHandle) previous).close();
                    }
                    return Boolean.TRUE;
                case 7:
                    AndroidBackupUtils.throwOnFailure(result);
                    // The local logTag is assigned but never read.
                    LogTag logTag = ReceiveProvider.logger;
                    ((ReceiveProvider) this.payload).httpServer.close();
                    return Unit.INSTANCE;
                default:
                    AndroidBackupUtils.throwOnFailure(result);
                    // Types are tried in list order and the first non-null keystore is returned;
                    // an empty list goes straight to the exception below.
                    for (String type : SslContextProvider.keystoreTypes) {
                        try {
                            keyStore = ((Function1) this.payload).invoke(type);
                        } catch (Exception e) {
                            // The Kotlin loader may throw KeyStoreException without declaring it.
                            if (!(e instanceof KeyStoreException)) {
                                // Any other exception leaves the loop at once and goes out through
                                // the outer catch.
                                throw e;
                            }
                            ((LogBuilder) ((LogBuilder) SslContextProvider.logger.atWarning()).withCause(e).withLogSiteId(789)).log("Failed to get KeyStore with type %s", type);
                        }
                        // After a caught KeyStoreException, keyStore still holds its last value,
                        // which is null here, because any non-null value has already been
                        // returned.
                        if (keyStore != null) {
                            return keyStore;
                        }
                    }
                    // Reached when every type either threw a KeyStoreException or returned null.
                    throw new KeyStoreException("All KeyStore types failed");
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw in front of it lets the compiler see that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The value argument is ignored; only the continuation changes. For example, state 8 falls to
     * default and comes back as a new task with state 8 and the same Function1 payload.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.resumeState;
        Object target = this.payload;
        switch (i) {
            case 0:
                return new SuspendTask((File[]) target, continuation, 0);
            case 1:
                return new SuspendTask((File[]) target, continuation, 1, null);
            case 2:
                return new SuspendTask((Function0) target, continuation, 2);
            case 3:
                return new SuspendTask((CountryCodeProvider) target, continuation, 3);
            case 4:
                return new SuspendTask((HttpClientFactory) target, continuation, 4);
            case 5:
                return new SuspendTask((NsdSendProvider) target, continuation, 5);
            case 6:
                return new SuspendTask((ReceiveProvider) target, continuation, 6);
            case 7:
                return new SuspendTask((ReceiveProvider) target, continuation, 7, null);
            default:
                return new SuspendTask((Function1) target, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each branch does the same thing: it builds a fresh task through create and runs it at
        // once with Unit. Any state not listed falls to default and behaves the same way.
        switch (this.resumeState) {
            case 0: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            case 1: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            case 2: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            case 3: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            case 4: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            case 5: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            case 6: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            case 7: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
            default: {
                Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((SuspendTask) created).invokeSuspend(unit);
            }
        }
    }

    /**
     * Used by create for state 3.
     */
    public SuspendTask(CountryCodeProvider countryCodeProvider, Continuation continuation, int resumeState) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = countryCodeProvider;
    }

    /**
     * Used by create for state 4.
     */
    public SuspendTask(HttpClientFactory httpClientFactory, Continuation continuation, int resumeState) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = httpClientFactory;
    }

    /**
     * The extra array argument only gives this form a signature apart from the three-argument
     * ReceiveProvider form; create passes null here for state 7, and the stored fields are the
     * same.
     */
    public SuspendTask(ReceiveProvider receiveProvider, Continuation continuation, int resumeState, byte[] marker) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = receiveProvider;
    }

    /**
     * Used by create for state 5.
     */
    public SuspendTask(NsdSendProvider nsdSendProvider, Continuation continuation, int resumeState) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = nsdSendProvider;
    }

    /**
     * Used by create for state 6, which starts the receive server.
     */
    public SuspendTask(ReceiveProvider receiveProvider, Continuation continuation, int resumeState) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = receiveProvider;
    }

    /**
     * Used by create for state 2.
     */
    public SuspendTask(Function0 function, Continuation continuation, int resumeState) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = function;
    }

    /**
     * create uses this form for state 1 and passes null for the array, which is not stored.
     */
    public SuspendTask(File[] files, Continuation continuation, int resumeState, byte[] marker) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = files;
    }

    /**
     * Used by create for the default state 8, whose block calls the function once for each
     * keystore type.
     */
    public SuspendTask(Function1 function, Continuation continuation, int resumeState) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.payload = function;
    }

    // Rethrows checked exceptions raised by Kotlin code without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as it is, checked or not. The RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
