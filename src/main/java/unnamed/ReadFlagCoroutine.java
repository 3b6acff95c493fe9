package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for MoseyController.readFlag, holding its saved locals while it is suspended.
 */
final class ReadFlagCoroutine extends der
{
    Object result;

    boolean flag;
    Object value;

    int labelBits;

    final MoseyController owner;

    public ReadFlagCoroutine(MoseyController super_owner,Continuation continuation )
    {
        super( continuation );
        this.owner = super_owner;
    }


    @Override
    public final Object a( Object obj )
    {
        // Stored before re-entry so readFlag can read the awaited result on resume.
        this.value = obj;
        // The sign bit tells the owner's state machine to resume instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.readFlag(null,false, this);
    }
}
