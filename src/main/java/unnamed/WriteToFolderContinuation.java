/*
 * Keeps the suspended state of LivePhoto.writeToFolder, including an ArchiveOutput and a tag;
 * invokeSuspend records the result, sets label's top bit and calls writeToFolder again with null
 * arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class WriteToFolderContinuation extends ContinuationImpl {
    Object saved;
    Object result;
    int label;
    ArchiveOutput scopeRef;
    String tag;
    final LivePhoto owner;

    public WriteToFolderContinuation(LivePhoto livePhoto, Continuation continuation) {
        super(continuation);
        owner = livePhoto;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.writeToFolder(null, null, this);
    }
}
