/*
 * Combines three boolean values into one without ever suspending. b unboxes its first three
 * arguments into the fields of a fresh instance and runs a on it. a returns true only when the
 * first two are false and the third is true. The 4 given to super equals the number of parameters
 * b takes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class CombineFlagsCoroutine extends deu implements dge {
    boolean flagOne;
    boolean flagTwo;
    boolean flagThree;

    public CombineFlagsCoroutine(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object a(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        dhb.bL(result);
        result = this.flagOne;
        boolean second = this.flagTwo;
        boolean third = this.flagThree;
        // Example: (false, false, true) gives true, while (true, false, true) or (false, false,
        // false) gives false.
        return !(Boolean)result && !(Boolean)second && (Boolean)third;
    }
    @Override
    public final Object b( Object flagOne, Object flagTwo, Object flagThree, Object continuation )
    {
        flagOne = (Boolean) flagOne;
        flagTwo = (Boolean) flagTwo;
        flagThree = (Boolean) flagThree;
        CombineFlagsCoroutine coroutine = new CombineFlagsCoroutine( (Continuation) continuation );
        coroutine.flagOne = (boolean) flagOne;
        coroutine.flagTwo = (boolean) flagTwo;
        coroutine.flagThree = (boolean) flagThree;
        Unit unit = Unit.a;
        return coroutine.a( unit );
    }

}
