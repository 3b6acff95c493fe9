/*
 * Holds state for a suspended MediaScanner.scanFile call; invokeSuspend stores the resumed value
 * in result, sets the resume flag on label and re-enters scanFile with this object.
 */
package unnamed;

final class ContinuationWrapper extends ContinuationBase {
    Object first;
    Object second;
    Object result;
    int label;
    String tag;
    final MediaScanner scanner;

    public ContinuationWrapper(MediaScanner scanner, SuspendContinuation completion) {
        super(completion);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        label |= 0x80000000;
        return scanner.scanFile(null, null, null, false, this);
    }
}
