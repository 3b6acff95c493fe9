/*
 * Runs one of three suspendable jobs, chosen by resumeIndex at construction. Jobs 0 and 2 wait for
 * a Wi-Fi state change through WifiHelper.awaitWifiStateChange, ask the MoseyLogger owner for
 * results and pass the list to reportResults with the ChannelState arg. Job 0 fetches with mode 2
 * and the station channel data, job 2 with mode 1, null and an empty list. Job 1 registers a
 * FailureLoggingReceiver for the IntentFilter on the Context, then passes a TaskRunnable to
 * dgr.af. b and create make a fresh instance holding the scope.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ServiceSetupCoroutine extends deu implements dgc {
    /**
     * Resume point: jobs 0 and 2 move from 0 to 1, 2 and 3 across their suspending calls; job 1
     * uses only 0 and 1.
     */
    int label;
    /**
     * The value given to create; jobs 0 and 2 read it as a djx, job 1 as a dnn.
     */
    private Object scope;
    /**
     * Any value other than 0 or 1 behaves as job 2, both in invokeSuspend and in create.
     */
    private final int resumeIndex;
    /**
     * The Context for job 1, the ChannelState for jobs 0 and 2.
     */
    final Object arg;
    /**
     * The IntentFilter for job 1, the MoseyLogger for jobs 0 and 2.
     */
    final Object owner;

    /**
     * Builds job 1 with the Context in arg and the filter in owner, the arrangement create reads
     * back for that job.
     */
    public ServiceSetupCoroutine(Context context, IntentFilter filter, Continuation continuation, int resumeIndex) {
        super(2, continuation);
        this.resumeIndex = resumeIndex;
        this.arg = context;
        this.owner = filter;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        int resumeIndex = this.resumeIndex;
        if (resumeIndex != 0) {
            if (resumeIndex != 1) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object scope;
                fetch:
                {
                    // Cases 0 and 1 leave the switch for the fetch step, case 2 skips it through
                    // break fetch so result already holds the fetched list, and case 3 or any
                    // other label returns Unit once the report is done.
                    switch (this.label) {
                        case 0:
                            dhb.bL(result);
                            scope = this.scope;
                            MoseyLogger logger = (MoseyLogger) this.owner;
                            WifiManager wifiManager = logger.wifiManager;
                            // Throws NullPointerException when the logger has no WifiManager,
                            // before the label moves on.
                            wifiManager.getClass();
                            // Set before the call so that, after a suspension, the next
                            // invokeSuspend resumes at case 1.
                            this.label = 1;
                            if (WifiHelper.awaitWifiStateChange(wifiManager, logger.context, this) == suspended) {
                                return suspended;
                            }
                            break;
                        case 1:
                            scope = this.scope;
                            dhb.bL(result);
                            break;
                        case 2:
                            scope = this.scope;
                            dhb.bL(result);
                            break fetch;
                        case 3:
                            dhb.bL(result);
                            return Unit.INSTANCE;
                        default:
                            dhb.bL(result);
                            return Unit.INSTANCE;
                    }
                    // dkb.C is given the scope's b() value before the fetch and again before the
                    // report.
                    dkb.C(((djx) scope).b());
                    Object owner = this.owner;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    this.scope = scope;
                    this.label = 2;
                    // Job 2 fetches with mode 1, no channel and an empty channel list.
                    Object fetched = ((MoseyLogger) owner).fetchResults(1, null, emptyList, this);
                    if (fetched == suspended) {
                        return suspended;
                    }
                    // A fetch that finishes without suspending takes the same path as a resumption
                    // at case 2.
                    result = fetched;
                }
                List list = (List) result;
                dkb.C(((djx) scope).b());
                Object owner = this.owner;
                Object arg = this.arg;
                // scope is cleared before the last suspension because nothing after the report
                // reads it.
                this.scope = null;
                this.label = 3;
                if (((MoseyLogger) owner).reportResults(list, (ChannelState) arg, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any nonzero label means dgr.af has resumed, so the job just finishes with Unit.
            if (this.label != 0) {
                dhb.bL(result);
            } else {
                dhb.bL(result);
                dnn scope = (dnn) this.scope;
                FailureLoggingReceiver receiver = new FailureLoggingReceiver(scope);
                Context context = (Context) this.arg;
                IntentFilter intentFilter = (IntentFilter) this.owner;
                // The receiver is registered before the TaskRunnable is built, since the runnable
                // gets that same receiver along with the context.
                context.registerReceiver(receiver, intentFilter, 4);
                TaskRunnable taskRunnable = new TaskRunnable(context, receiver, 2);
                this.label = 1;
                // If dgr.af suspends, the next invokeSuspend sees label 1 and returns Unit.
                if (dgr.af(scope, taskRunnable, this) == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        } else {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Object scope;
            fetch:
            {
                switch (this.label) {
                    case 0:
                        dhb.bL(result);
                        scope = this.scope;
                        MoseyLogger logger = (MoseyLogger) this.owner;
                        WifiManager wifiManager = logger.wifiManager;
                        wifiManager.getClass();
                        this.label = 1;
                        if (WifiHelper.awaitWifiStateChange(wifiManager, logger.context, this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        scope = this.scope;
                        dhb.bL(result);
                        break;
                    case 2:
                        scope = this.scope;
                        dhb.bL(result);
                        break fetch;
                    case 3:
                        dhb.bL(result);
                        return Unit.INSTANCE;
                    default:
                        dhb.bL(result);
                        return Unit.INSTANCE;
                }
                dkb.C(((djx) scope).b());
                Object owner = this.owner;
                // Here arg is read as a PrepareAnyChannelState and later passed on as a
                // ChannelState, so it has to satisfy both casts.
                ChannelInfo2 channelInfo = ((PrepareAnyChannelState) this.arg).wifiStaInfo;
                Integer integer;
                // Without station info both the channel and the channel list are null; a channel
                // of 6 becomes Integer 6, passed with that info's channels list.
                if (channelInfo != null) {
                    int infoValue = channelInfo.channel;
                    integer = new Integer(infoValue);
                } else {
                    integer = null;
                }
                List list2 = (channelInfo != null) ? channelInfo.channels : null;
                this.scope = scope;
                this.label = 2;
                // Job 0 fetches with mode 2.
                Object fetched = ((MoseyLogger) owner).fetchResults(2, integer, list2, this);
                if (fetched == suspended) {
                    return suspended;
                }
                result = fetched;
            }
            List list = (List) result;
            dkb.C(((djx) scope).b());
            Object owner = this.owner;
            Object arg = this.arg;
            this.scope = null;
            this.label = 3;
            if (((MoseyLogger) owner).reportResults(list, (ChannelState) arg, this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final Object b(Object value, Object continuation) {
        int resumeIndex = this.resumeIndex;
        if (resumeIndex != 0) {
            if (resumeIndex != 1) {
                Continuation completion = create((djx) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                return ((ServiceSetupCoroutine) completion).invokeSuspend(unit);
            }
            Continuation completion = create((dnn) value, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            return ((ServiceSetupCoroutine) completion).invokeSuspend(unit);
        }

        Continuation completion = create((djx) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return ((ServiceSetupCoroutine) completion).invokeSuspend(unit);

    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int resumeIndex = this.resumeIndex;
        if (resumeIndex != 0) {
            if (resumeIndex != 1) {
                Object invoker = this.owner;
                Object block = this.arg;
                // Job 2 is built through the five-argument constructor, whose byte array is not
                // stored, so the result matches the four-argument form.
                ServiceSetupCoroutine coroutine = new ServiceSetupCoroutine((MoseyLogger) invoker, (ChannelState) block, continuation, 2, null);
                coroutine.scope = value;
                return coroutine;
            } else {
                Object progress = this.arg;
                Object invoker = this.owner;
                IntentFilter intentFilter = (IntentFilter) invoker;
                ServiceSetupCoroutine coroutine = new ServiceSetupCoroutine((Context) progress, intentFilter, continuation, 1);
                coroutine.scope = value;
                return coroutine;
            }
        } else {
            Object invoker = this.owner;
            Object block = this.arg;
            ServiceSetupCoroutine coroutine = new ServiceSetupCoroutine((MoseyLogger) invoker, (ChannelState) block, continuation, 0);
            coroutine.scope = value;
            return coroutine;
        }
    }

    /**
     * Same as the four-argument constructor; the byte array parameter is not read.
     */
    public ServiceSetupCoroutine(MoseyLogger MoseyLogger, ChannelState stateProvider, Continuation continuation, int resumeIndex, byte[] nill) {
        super(2, continuation);
        this.resumeIndex = resumeIndex;
        this.owner = MoseyLogger;
        this.arg = stateProvider;
    }

    /**
     * Builds job 0 or 2 with the logger as owner and the channel state as arg.
     */
    public ServiceSetupCoroutine(MoseyLogger MoseyLogger, ChannelState stateProvider, Continuation continuation, int resumeIndex) {
        super(2, continuation);
        this.resumeIndex = resumeIndex;
        this.owner = MoseyLogger;
        this.arg = stateProvider;
    }
}
