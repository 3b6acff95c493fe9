/*
 * Coroutine step that runs a two-argument suspending block on a stored value, either at once or
 * after delayMillis. create copies the delay and block into a new instance and keeps the first
 * argument in result, and invoke builds such an instance and starts it. invokeSuspend is a state
 * machine driven by label: 0 is the first entry, 1 is resumption after a direct block call and 2
 * is resumption after a delayed run. Whenever the callee returns the suspension marker it is
 * passed straight up, and the later resume delivers the callee's result as obj.
 */
package unnamed;

public final class DelayedBlockCoroutine extends CoroutineImpl implements SuspendPredicate2 {
    final SuspendPredicate2 block;
    final long delayMillis;
    int label;
    private Object result;

    public DelayedBlockCoroutine(long j, SuspendPredicate2 suspendPredicate2, dee continuation) {
        super(2, continuation);
        this.delayMillis = j;
        this.block = suspendPredicate2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        dee continuationCreate = create((ContentWrapper) obj, (dee) obj2);
        dcr unit = dcr.a;
        return ((DelayedBlockCoroutine) continuationCreate).invokeSuspend(unit);
    }

    @Override
    public final dee create(Object obj, dee continuation) {
        DelayedBlockCoroutine delayedBlockCoroutine = new DelayedBlockCoroutine(this.delayMillis, this.block, continuation);
        // The argument is stored so the first invokeSuspend run, with label 0, can hand it to the
        // block.
        delayedBlockCoroutine.result = obj;
        return delayedBlockCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = dek.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CoroutineUtilsKt.throwOnFailure(obj);
            Object obj2 = this.result;
            // An immediate delay skips scheduling and calls the block directly; any other delay
            // wraps the block and goes through runAfterDelay.
            if (Duration2.isImmediate(this.delayMillis)) {
                // label is set before the call so a resume after suspension takes the label 1
                // branch instead of calling the block again.
                this.label = 1;
                obj = this.block.invoke(obj2, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                BlockWrapper blockWrapper = new BlockWrapper(this.block, null, 1);
                this.label = 2;
                obj = CoroutineUtils.runAfterDelay(this.delayMillis, blockWrapper, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else {
            // Any label other than 0 or 1 (only 2 is set here) rethrows a failed result or returns
            // the delayed run's value unchanged.
            if (i != 1) {
                CoroutineUtilsKt.throwOnFailure(obj);
                return obj;
            }
            CoroutineUtilsKt.throwOnFailure(obj);
        }
        return obj;
    }
}
