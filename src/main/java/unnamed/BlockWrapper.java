package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The suspend lambda DelayedBlockCoroutine hands to the bounded run (kind 1): it runs the block on
 * the scope the run gives it.
 */
public final class BlockWrapper implements Function2 {
    private final SuspendPredicate2 block;

    public BlockWrapper(SuspendPredicate2 block, Object continuation, int kind) {
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.invoke(scope, continuation);
    }
}
