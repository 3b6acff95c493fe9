/*
 * Runs a BLE scan as a suspend lambda over an event channel, driven by the resume state in label.
 * On first entry it sends false and builds a single-filter scan and a BleScanCallback bound to the
 * channel. It then suspends in startScan. If the scan started, it waits in awaitClose until the
 * channel is closed. If it did not, it warns and closes the channel itself. Each exit, whether
 * normal close, failed start or thrown error, runs a stop task through withContext before
 * returning or rethrowing. savedState and result carry the channel, callback, Unit or error across
 * each suspension.
 */
package unnamed;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class BleScanCoroutine extends SuspendLambda implements Continuation2 {
    public BleScanCoroutine(ReceiveProvider owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }
    /**
     * Resume point: 0 start, 1 after startScan, 2 after stopping a failed scan, 3 after
     * awaitClose, 4 after stopping on normal close, 5 after stopping on error.
     */
    int label;
    /**
     * Holds the channel at states 0 and 1, the callback at 3, Unit at 2 and the pending Throwable
     * at 5.
     */
    private Object savedState;
    /**
     * Carries the callback across the startScan suspension, where savedState is already taken by
     * the channel.
     */
    Object result;
    final ReceiveProvider owner;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation goes through create, so every collection gets its own state object
        // starting at label 0.
        return ((BleScanCoroutine) create((EventChannel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Scans until a matching advertisement closes the channel; the scan is stopped on every exit path.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.label;
            Object callback;
            // break finished leads to the normal-close stop path with callback set; break failed
            // leads to the error stop path with error and callback set.
            finished: {
                Throwable error;
                failed: {
                    EventChannel channel;
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    if (state != 4) {
                                        // Any label past 4 is treated as the error case, so the
                                        // Throwable saved before the stop task is rethrown once
                                        // stopping completes.
                                        Throwable pending = (Throwable) this.savedState;
                                        CollectionUtils.throwOnFailure(result);
                                        throw pending;
                                    }
                                    CollectionUtils.throwOnFailure(result);
                                    return Unit.INSTANCE;
                                }
                                // Resuming after awaitClose: the channel is closed, and only the
                                // callback is needed to stop the scan.
                                callback = (BleScanCallback) this.savedState;
                                try {
                                    CollectionUtils.throwOnFailure(result);
                                    break finished;
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                            }
                            Unit unit = (Unit) this.savedState;
                            CollectionUtils.throwOnFailure(result);
                            return unit;
                        }
                        // Resuming after startScan: result now holds its Boolean outcome, which
                        // the shared code below reads.
                        callback = this.result;
                        channel = (EventChannel) this.savedState;
                        try {
                            CollectionUtils.throwOnFailure(result);
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                    } else {
                        CollectionUtils.throwOnFailure(result);
                        channel = (EventChannel) this.savedState;
                        // The mask of all ones makes the one-byte manufacturer data pattern match
                        // exactly.
                        List filters = CollectionUtils.listOf(new ScanFilter.Builder().setManufacturerData(76, new byte[]{5}, new byte[]{-1}).build());
                        ScanSettings settings = new ScanSettings.Builder().setScanMode(1).build();
                        BleScanCallback bleScanCallback = new BleScanCallback(this.owner, channel);
                        try {
                            // Emitting false first gives collectors a not-advertising value before
                            // any scan hit arrives.
                            channel.trySend(Boolean.FALSE);
                            ((LogBuilder) ReceiveProvider.logger.atDebug().withSite(713)).log("shouldAdvertiseNsdFlow starting ble scan.");
                            BleScanner preferences = this.owner.preferences;
                            settings.getClass();
                            // State is stored before the suspending call, so a resume at label 1
                            // can find the channel and callback.
                            this.savedState = channel;
                            this.result = bleScanCallback;
                            this.label = 1;
                            Object scanStarted = preferences.startScan(filters, settings, bleScanCallback, this);
                            if (scanStarted == suspended) {
                                return suspended;
                            }
                            // startScan finished without suspending, so its value is used
                            // directly, as on a resume.
                            result = scanStarted;
                            callback = bleScanCallback;
                        } catch (Throwable th) {
                            error = th;
                            callback = bleScanCallback;
                            break failed;
                        }
                    }
                    Unit unit;
                    try {
                        // false means the scan could not start; the channel is closed so
                        // collection ends instead of waiting forever.
                        if ((Boolean) result) {
                            CompatSupplier supplier = new CompatSupplier(12);
                            this.savedState = callback;
                            this.result = null;
                            this.label = 3;
                            // awaitClose suspends until the channel is closed, for example when a
                            // collector cancels it.
                            if (Closeables.awaitClose(channel, supplier, this) != suspended) {
                                break finished;
                            }
                            return suspended;
                        }
                        ((LogBuilder) ReceiveProvider.logger.atWarning().withSite(714)).log("ReceiveProvider:execStart() scan failed.");
                        channel.close(null);
                        unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                    // The stop task runs on the DispatcherHolder context, and label 2 makes the
                    // resume return the saved Unit.
                    SharingTaskContinuation stopTask = new SharingTaskContinuation(this.owner, (BleScanCallback) callback, (dqd) null, 16);
                    this.savedState = unit;
                    this.result = null;
                    this.label = 2;
                    if (CoroutineBuilders.withContext(DispatcherHolder.INSTANCE, stopTask, this) != suspended) {
                        return unit;
                    }
                    return suspended;
                }
                SharingTaskContinuation stopTask = new SharingTaskContinuation(this.owner, (BleScanCallback) callback, (dqd) null, 16);
                this.savedState = error;
                this.result = null;
                this.label = 5;
                if (CoroutineBuilders.withContext(DispatcherHolder.INSTANCE, stopTask, this) != suspended) {
                    // The stop task completed without suspending, so the original error is
                    // rethrown straight away.
                    throw error;
                }
                return suspended;
            }
            SharingTaskContinuation stopTask = new SharingTaskContinuation(this.owner, (BleScanCallback) callback, (dqd) null, 16);
            this.savedState = null;
            this.label = 4;
            if (CoroutineBuilders.withContext(DispatcherHolder.INSTANCE, stopTask, this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions from the state machine leave the method unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BleScanCoroutine coroutine = new BleScanCoroutine(this.owner, continuation);
        // The channel argument is parked in savedState, where state 0 reads it.
        coroutine.savedState = obj;
        return coroutine;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
