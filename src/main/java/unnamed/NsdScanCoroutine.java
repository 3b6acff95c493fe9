/*
 * Suspend lambda that, given a ReceiveProvider, turns its advertising off and starts a BLE scan
 * whose callbacks can turn it back on. invokeSuspend is a resumable state machine: state names the
 * resume point, and scope and scanCallback carry the provider, callback, pending value or pending
 * failure across each suspension. With the BLE-scan flag on, it uses BleScanCallbackPrimary, runs
 * an advertising step after a successful scan, and, once the scan is attempted, runs a ChannelJob
 * for that callback on the IO dispatcher in every outcome. With the flag off, it uses
 * BleScanCallbackSecondary and finishes through a TaskRunnable whether the scan succeeds or not.
 */
package unnamed;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class NsdScanCoroutine extends CoroutineImpl implements SuspendPredicate2 {
    /**
     * Scan callback kept across the suspension in startScan; it is cleared once the callback has
     * moved to scope or is no longer needed.
     */
    Object scanCallback;
    /**
     * Resume point: 0 is the start, 1 follows the primary scan, 3 follows the advertising step, 2,
     * 4 and 5 follow a ChannelJob, 6 follows the secondary scan and 7 follows the TaskRunnable.
     */
    int state;
    /**
     * Multi-use slot. It holds the ReceiveProvider set by create, then whatever the next resume
     * point needs, such as the primary callback, the Unit result or a pending Throwable.
     */
    private Object scope;
    final ReceiveManager owner;

    public NsdScanCoroutine(ReceiveManager receiveManager, Continuation continuation) {
        super(2, continuation);
        this.owner = receiveManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = create((ReceiveProvider) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((NsdScanCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            BleScanCallbackSecondary bleScanCallbackSecondary;
            ReceiveProvider receiveProvider;
            // The labelled blocks route control after the switch. A plain break lands on the
            // primary scan-result check. Breaking scanFailed runs the failure cleanup,
            // advertisingDone runs the success cleanup, and secondaryScanDone runs the flag-off
            // finish.
            secondaryScanDone: {
                BleScanCallbackPrimary bleScanCallbackPrimary;
                advertisingDone: {
                    Throwable failure;
                    scanFailed: {
                        switch (this.state) {
                            case 0: {
                                CoroutineUtilsKt.throwOnFailure(result);
                                receiveProvider = (ReceiveProvider) this.scope;
                                // The feature flag picks the path. Every exit of the primary
                                // branch below either leaves the switch or returns, so the
                                // secondary code runs only when the flag is off.
                                if (FeatureFlags.INSTANCE.getFlags().isBleScanEnabled()) {
                                    // A mask byte of -1 has every bit set, so a device matches
                                    // only when the first byte of its manufacturer data for ID 76
                                    // equals 5 exactly.
                                    List listOf = CoroutineUtilsKt.listOf(new ScanFilter.Builder().setManufacturerData(76, new byte[]{5}, new byte[]{-1}).build());
                                    ScanSettings build = new ScanSettings.Builder().setScanMode(1).build();
                                    ReceiveManager receiveManager = this.owner;
                                    bleScanCallbackPrimary = new BleScanCallbackPrimary(receiveManager, receiveProvider);
                                    try {
                                        // Advertising is switched off before the scan, and the
                                        // scan callbacks switch it back on when they accept a
                                        // result. The returned status is not checked here.
                                        receiveProvider.setShouldAdvertise(false);
                                        ((LogApi) ReceiveManager.logger.atDebug().atLine(419)).log("shouldAdvertiseNsdFlow starting ble scan.");
                                        Receiver receiver = receiveManager.bleHelper;
                                        build.getClass();
                                        // Provider and callback are saved before startScan because
                                        // the call may suspend, and a resume in state 1 finds them
                                        // only in these fields.
                                        this.scope = receiveProvider;
                                        this.scanCallback = bleScanCallbackPrimary;
                                        this.state = 1;
                                        Object startScan = receiver.startScan(listOf, build, bleScanCallbackPrimary, this);
                                        // When startScan completes without suspending, its value
                                        // is handled right away, just as a resume into state 1
                                        // would handle it.
                                        if (startScan != coroutineSingletons) {
                                            result = startScan;
                                            break;
                                        }
                                        return coroutineSingletons;
                                    } catch (Throwable th) {
                                        failure = th;
                                        break scanFailed;
                                    }
                                }
                                List listOf2 = CoroutineUtilsKt.listOf(new ScanFilter.Builder().setManufacturerData(76, new byte[]{5}, new byte[]{-1}).build());
                                ScanSettings build2 = new ScanSettings.Builder().setScanMode(1).build();
                                ReceiveManager receiveManager4 = this.owner;
                                bleScanCallbackSecondary = new BleScanCallbackSecondary(receiveManager4, receiveProvider);
                                // Unlike the primary path, this call sits outside any inner try,
                                // so a throw here goes straight to the outer catch with no cleanup
                                // job.
                                receiveProvider.setShouldAdvertise(false);
                                ((LogApi) ReceiveManager.logger.atDebug().atLine(417)).log("shouldAdvertiseNsdFlow starting ble scan.");
                                build2.getClass();
                                this.scope = receiveProvider;
                                this.scanCallback = bleScanCallbackSecondary;
                                this.state = 6;
                                Object startScan2 = receiveManager4.bleHelper.startScan(listOf2, build2, bleScanCallbackSecondary, this);
                                if (startScan2 != coroutineSingletons) {
                                    result = startScan2;
                                    break secondaryScanDone;
                                }
                                return coroutineSingletons;
                            }
                            // Resumed with the scan's return value. A failure carried in result is
                            // caught here so it also goes through the failure cleanup.
                            case 1:
                                bleScanCallbackPrimary = (BleScanCallbackPrimary) this.scanCallback;
                                receiveProvider = (ReceiveProvider) this.scope;
                                try {
                                    CoroutineUtilsKt.throwOnFailure(result);
                                    break;
                                } catch (Throwable th) {
                                    failure = th;
                                    break scanFailed;
                                }
                            // Resumed after the ChannelJob on the scan-false path. The saved Unit
                            // is returned unless the job itself failed.
                            case 2: {
                                Unit completed = (Unit) this.scope;
                                CoroutineUtilsKt.throwOnFailure(result);
                                return completed;
                            }
                            // Resumed after the advertising step. The primary callback was parked
                            // in scope because scanCallback had been cleared.
                            case 3:
                                bleScanCallbackPrimary = (BleScanCallbackPrimary) this.scope;
                                try {
                                    CoroutineUtilsKt.throwOnFailure(result);
                                    break advertisingDone;
                                } catch (Throwable th) {
                                    failure = th;
                                    break scanFailed;
                                }
                            // Resumed after cleanup on the failure path. A failure of the
                            // ChannelJob itself is thrown first; otherwise the original throwable
                            // is rethrown.
                            case 5: {
                                Throwable pending = (Throwable) this.scope;
                                CoroutineUtilsKt.throwOnFailure(result);
                                throw pending;
                            }
                            case 6:
                                bleScanCallbackSecondary = (BleScanCallbackSecondary) this.scanCallback;
                                receiveProvider = (ReceiveProvider) this.scope;
                                CoroutineUtilsKt.throwOnFailure(result);
                                break secondaryScanDone;
                            // Final resume points after the TaskRunnable or the success-path
                            // ChannelJob. The only thing left to do is surface a failure carried
                            // in result.
                            case 7:
                                CoroutineUtilsKt.throwOnFailure(result);
                                return Unit.INSTANCE;
                            case 4:
                            default:
                                CoroutineUtilsKt.throwOnFailure(result);
                                return Unit.INSTANCE;
                        }
                        Unit unit;
                        try {
                            // The scan reports success as a Boolean. True starts the advertising
                            // step with a CacheSize of 3; false logs a warning and cleans up the
                            // provider.
                            if ((Boolean) result) {
                                CacheSize cacheSize = new CacheSize(3);
                                this.scope = bleScanCallbackPrimary;
                                this.scanCallback = null;
                                this.state = 3;
                                if (FileUtils.runWithCacheSize(receiveProvider, cacheSize, this) != coroutineSingletons) {
                                    break advertisingDone;
                                }
                                return coroutineSingletons;
                            }
                            ((LogApi) ReceiveManager.logger.atWarning().atLine(420)).log("ReceiveProvider:execStart() scan failed.");
                            FileUtils.cleanup(receiveProvider);
                            unit = Unit.INSTANCE;
                        } catch (Throwable th) {
                            failure = th;
                            break scanFailed;
                        }
                        // Scan-false cleanup. The job runs on the IO dispatcher, and Unit is kept
                        // in scope in case the job suspends, so state 2 can return it.
                        ChannelJob channelJob = new ChannelJob(this.owner, bleScanCallbackPrimary, null, 17);
                        this.scope = unit;
                        this.scanCallback = null;
                        this.state = 2;
                        if (CoroutineUtils.withContext(CoroutineDispatchers.IO, channelJob, this) != coroutineSingletons) {
                            return unit;
                        }
                        return coroutineSingletons;
                    }
                    // Failure cleanup, reached from any caught throwable on the primary path. The
                    // throwable is saved in scope so state 5 can rethrow it after resuming.
                    ChannelJob channelJob2 = new ChannelJob(this.owner, bleScanCallbackPrimary, null, 17);
                    this.scope = failure;
                    this.scanCallback = null;
                    this.state = 5;
                    if (CoroutineUtils.withContext(CoroutineDispatchers.IO, channelJob2, this) != coroutineSingletons) {
                        throw failure;
                    }
                    return coroutineSingletons;
                }
                ChannelJob channelJob4 = new ChannelJob(this.owner, bleScanCallbackPrimary, null, 17);
                this.scope = null;
                this.state = 4;
                if (CoroutineUtils.withContext(CoroutineDispatchers.IO, channelJob4, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            }
            // On the flag-off path, a false scan result only logs a warning and cleans up the
            // provider; the TaskRunnable below runs either way.
            if (!((Boolean) result).booleanValue()) {
                ((LogApi) ReceiveManager.logger.atWarning().atLine(418)).log("ReceiveProvider:execStart() scan failed.");
                FileUtils.cleanup(receiveProvider);
            }
            TaskRunnable taskRunnable = new TaskRunnable(this.owner, bleScanCallbackSecondary, 15, null);
            this.scope = null;
            this.scanCallback = null;
            this.state = 7;
            if (FileUtils.runWithCacheSize(receiveProvider, taskRunnable, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Throwables leave here unchanged and unwrapped, including the one rethrown after the
            // failure cleanup.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument becomes scope, the ReceiveProvider that state 0 reads; invoke casts it
        // before calling here.
        NsdScanCoroutine nsdScanCoroutine = new NsdScanCoroutine(this.owner, continuation);
        nsdScanCoroutine.scope = obj;
        return nsdScanCoroutine;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
