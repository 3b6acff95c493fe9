package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * kotlinx.coroutines.flow.internal.SafeCollector of the first build (internal to Kotlin, public to
 * Java): the collector it wraps checks each emit's context; {@code h()} is releaseIntercepted.
 */
public final class edo implements CollectorUnion {
  private final SafeCollector<Object> safeCollector;

  public edo(kotlinx.coroutines.flow.FlowCollector collector, CoroutineContext collectContext) {
    this.safeCollector = new SafeCollector<Object>(collector, collectContext);
  }

  @Override
  public Object cp(Object value, dqd continuation) {
    return safeCollector.emit(value, continuation);
  }

  @Override
  public Object emit(Object value, Continuation continuation) {
    return safeCollector.emit(value, continuation);
  }

  public void h() {
    safeCollector.releaseIntercepted();
  }
}
