/*
 * Combines a Boolean and AdvertisingOptions into a Pair, as a three-argument suspend lambda. The
 * result has the same shape that CountryCodeUpdater's mode 0 branch reads.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PairCombiner extends SuspendLambda implements OptionsCallback {

    boolean flag;

    Object value;

    public PairCombiner(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // A fresh instance per call keeps concurrent combinations from sharing flag and value.
        PairCombiner pairCombiner = new PairCombiner((Continuation) obj3);
        pairCombiner.flag = booleanValue;
        pairCombiner.value = (AdvertisingOptions) obj2;
        return pairCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CollectionUtils.throwOnFailure(obj);
        boolean z = this.flag;
        Object obj2 = this.value;
        // It never suspends, so the Pair is returned directly; null options stay null in the Pair.
        return new Pair(Boolean.valueOf(z), obj2);
    }
}
