package unnamed;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.CancellableContinuationImpl under another name; the same class as {@link CancellableContinuation}. */
public final class ContinuationBridge extends CancellableContinuation {
  public ContinuationBridge(Continuation delegate, int resumeMode) {
    super(delegate, resumeMode);
  }
}
