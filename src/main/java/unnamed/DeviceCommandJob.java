/*
 * Coroutine body that makes one suspending call to ReceiveProvider.sendProbe with the stored
 * receiver and delay, then completes with Unit. Its two variants differ only in the integer code
 * passed to sendProbe: any nonzero variant passes 1002, and variant 0 passes 1007. create copies
 * receiver, delay and the variant choice into a fresh instance. invoke then runs that instance
 * from its first step.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeviceCommandJob extends SuspendLambda implements Function2
{
    /**
     * State of the state machine. 0 means not started. 1 means sendProbe was already called, so
     * the next invokeSuspend is a resume.
     */
    int label;
    // Selects which of the two merged lambda bodies runs.
    private final int variant;
    final ReceiveProvider receiver;
    final long delay;

    public DeviceCommandJob(ReceiveProvider receiver, long delay, Continuation completion,
                     int variant)
    {
        super(2, completion);
        this.variant = variant;
        this.receiver = receiver;
        this.delay = delay;
    }

    public DeviceCommandJob(ReceiveProvider receiver, long delay, Continuation completion,
                     int variant, byte[] marker)
    {
        this(receiver, delay, completion, variant);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        // Both branches do the same thing. The variant travels in the instance that create builds,
        // not in this choice.
        if (variant != 0)
        {
            return ((DeviceCommandJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        else
        {
            return ((DeviceCommandJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        if (variant != 0)
        {
            Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (label != 0)
            {
                CoroutineUtils.throwOnFailure(result);
            }
            else
            {
                CoroutineUtils.throwOnFailure(result);
                ReceiveProvider varReceiver = receiver;
                long varDelay = delay;
                // Set before the call so that, if sendProbe suspends, the resumed invokeSuspend
                // takes the label != 0 path and only checks result for a failure.
                label = 1;
                if (ReceiveProvider.sendProbe(varReceiver, varDelay, 1002, this) == object)
                {
                    return object;
                }
            }
            return Unit.INSTANCE;
        }
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label != 0)
        {
            CoroutineUtils.throwOnFailure(result);
        }
        else
        {
            CoroutineUtils.throwOnFailure(result);
            ReceiveProvider varReceiver = receiver;
            long varDelay = delay;
            label = 1;
            if (ReceiveProvider.sendProbe(varReceiver, varDelay, 1007, this) == object)
            {
                return object;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        if (variant != 0)
        {
            // Any nonzero variant is stored as 1 in the copy. The null marker argument is ignored
            // by that constructor.
            return new DeviceCommandJob(receiver, delay, completion, 1, null);
        }
        return new DeviceCommandJob(receiver, delay, completion, 0);
    }

}
