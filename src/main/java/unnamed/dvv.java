package unnamed;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines.CancellableContinuationImpl under another name; the same class as {@link CancellableContinuation}. */
public final class dvv extends CancellableContinuation {
  public dvv(Continuation delegate, int resumeMode) {
    super(delegate, resumeMode);
  }
}
