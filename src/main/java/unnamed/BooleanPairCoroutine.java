/*
 * Three-argument suspend lambda that pairs a Boolean with an ErrorStatus into a NamedValue. invoke
 * copies both into a fresh instance and runs its body at once, and that body never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BooleanPairCoroutine extends CoroutineImpl implements SuspendPredicate {
    boolean flag;
    Object value;

    public BooleanPairCoroutine(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw ClassCastException for other argument types, and a null first argument
        // fails on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ErrorStatus value = (ErrorStatus) obj2;
        Continuation continuation = (Continuation) obj3;
        BooleanPairCoroutine booleanPairCoroutine = new BooleanPairCoroutine(continuation);
        booleanPairCoroutine.flag = booleanValue;
        booleanPairCoroutine.value = value;
        return booleanPairCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.throwOnFailure(result);
        boolean flag = this.flag;
        Object value = this.value;
        return new NamedValue(Boolean.valueOf(flag), value);
    }
}
