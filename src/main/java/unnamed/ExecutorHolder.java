package unnamed;

import java.util.concurrent.Executor;

/**
 * A merged base: the attachment builders extend it (their constructors hand it null), and
 * MetricsReporter reads the executor of a value of this type.
 */
public class ExecutorHolder {
  public final Executor executor;

  public ExecutorHolder(Executor executor) {
    this.executor = executor;
  }
}
