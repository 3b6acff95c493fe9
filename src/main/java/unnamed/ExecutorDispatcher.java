/*
 * Wraps an ExecutorService as a coroutine dispatcher. Dispatch goes through the inherited
 * Dispatcher delegate; close and getExecutor reach the kotlinx dispatcher made in the constructor.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** ExecutorService.asCoroutineDispatcher() (kotlinx ExecutorsKt.from), closable like the real one. */
public final class ExecutorDispatcher extends Dispatcher implements Closeable {
  public ExecutorDispatcher(ExecutorService executor) {
    super(ExecutorsKt.from(executor));
  }

  @Override
  public void close() {
    ((ExecutorCoroutineDispatcher) delegate).close();
  }

  public java.util.concurrent.Executor getExecutor() {
    // Returns the executor that the kotlinx dispatcher wraps.
    return ((ExecutorCoroutineDispatcher) delegate).getExecutor();
  }
}
