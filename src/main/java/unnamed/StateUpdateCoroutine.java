package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for MoseyController.updateState, holding that method's saved locals while it is
 * suspended.
 */
final class StateUpdateCoroutine extends der
{
    Object arg1;

    Object arg2;
    Object arg3;
    Object result;
    int labelBits;
    final MoseyController owner;

    public StateUpdateCoroutine(MoseyController super_owner, Continuation continuation )
    {
        super( continuation );
        this.owner = super_owner;
    }


    @Override
    public final Object a( Object obj )
    {
        // Stored before re-entry so updateState can read the awaited result on resume.
        this.result = obj;
        // The sign bit tells the owner's state machine to resume instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateState( null, null, this );
    }
}
