/*
 * Collapses a Map and a Set into a Boolean that is true only when both are empty. a copies the two
 * arguments into a fresh instance, and b computes the answer without suspending.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class PairEmptyCheckContinuation extends dqu implements dsd {
    Object mapValue;
    Object setValue;

    public PairEmptyCheckContinuation(dqd continuation) {
        super(3, continuation);
    }

    @Override
    public final Object a(Object mapValue, Object setValue, Object continuation) {
        Map map = (Map) mapValue;
        Set set = (Set) setValue;
        dqd continuation2 = (dqd) continuation;
        PairEmptyCheckContinuation pairEmptyCheckContinuation = new PairEmptyCheckContinuation(continuation2);
        pairEmptyCheckContinuation.mapValue = map;
        pairEmptyCheckContinuation.setValue = set;
        return pairEmptyCheckContinuation.b(doq.a);
    }

    @Override
    public final Object b(Object result) {
        Object coroutineSuspended = dqj.COROUTINE_SUSPENDED;
        cqn.aN(result);
        Object mapValue = this.mapValue;
        Object setValue = this.setValue;
        // Example: an empty map with set {x} gives false, and both empty gives true. Because of
        // short-circuiting, a null map throws NullPointerException, while a null set throws only
        // when the map is empty.
        return Boolean.valueOf(((Map) mapValue).isEmpty() && ((Set) setValue).isEmpty());
    }
}
