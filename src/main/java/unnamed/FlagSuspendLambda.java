/*
 * Two-argument suspend lambda that returns the Boolean it is invoked with and never suspends.
 * invoke wraps the flag in a fresh instance through create and runs invokeSuspend with Unit, which
 * returns flag. Both variant values take identical paths.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlagSuspendLambda extends CoroutineImpl implements SuspendPredicate2
{
    /**
     * Set by create from the first invoke argument; it is the only value invokeSuspend returns.
     */
    boolean flag;
    private final int variant;

    public FlagSuspendLambda(Continuation continuation, int variant)
    {
        super(2, continuation);
        this.variant = variant;
    }

    public FlagSuspendLambda(Continuation continuation, int variant, byte[] marker)
    {
        super(2, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        if (variant != 0)
        {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            KotlinHelpers.throwOnFailure(obj);
            return flag;
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinHelpers.throwOnFailure(obj);
        return flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        // The copy is built with the same variant value, through the constructor that matches it.
        if (variant != 0) {
            FlagSuspendLambda flagSuspendLambda = new FlagSuspendLambda(continuation, 1, null);
            flagSuspendLambda.flag = ((Boolean)obj).booleanValue();
            return flagSuspendLambda;
        }
        FlagSuspendLambda flagSuspendLambda2 = new FlagSuspendLambda(continuation, 0);
        flagSuspendLambda2.flag = ((Boolean)obj).booleanValue();
        return flagSuspendLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // A non-Boolean first argument fails this cast with ClassCastException, and a null one
        // fails on unboxing.
        boolean flag = ((Boolean)obj).booleanValue();
        Continuation continuation = (Continuation)obj1;
        if (variant != 0) {
            Continuation continuation1 = create(Boolean.valueOf(flag), continuation);
            Unit unit = Unit.a;
            return ((FlagSuspendLambda)continuation1).invokeSuspend(unit);
        }
        Continuation continuation2 = create(Boolean.valueOf(flag), continuation);
        Unit unit1 = Unit.a;
        return ((FlagSuspendLambda)continuation2).invokeSuspend(unit1);
    }

}
