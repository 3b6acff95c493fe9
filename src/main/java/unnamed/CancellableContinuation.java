package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx.coroutines.CancellableContinuationImpl under all its names: the real members for the
 * descriptive callers, and the renamed ones of both builds. dvv, djf and ContinuationBridge extend it.
 */
public class CancellableContinuation extends CancellableContinuationImpl<Object>
    implements dvu, ContinuationBridgeBase, ContinuationUnion {
  public CancellableContinuation(Continuation delegate, int resumeMode) {
    super(delegate, resumeMode);
  }

  /** initCancellability (first build). */
  public void A() {
    initCancellability();
  }

  /** initCancellability (second build). */
  public void y() {
    initCancellability();
  }

  /** getResult (first build). */
  public Object n() {
    return getResult();
  }

  /** getResult (second build). */
  public Object l() {
    return getResult();
  }

  /** invokeOnCancellation. */
  public void c(Function1 handler) {
    invokeOnCancellation(handler);
  }

  /** invokeOnCancellation for a handler written under the descriptive Function1 name. */
  public void invokeOnCancellation(Predicate handler) {
    invokeOnCancellation((Function1) handler);
  }
}
