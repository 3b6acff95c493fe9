/*
 * Resolver that already holds its Session and returns it at once from resolve and notifyCallback,
 * reporting completion from the session itself.
 */
package unnamed;

final class DirectResolver implements Resolver {
  private final Session wrapped;

  public DirectResolver(Session wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public boolean isBlank(String s) {
    return s.equals("");
  }

  @Override
  public void notifyCallback(ResolveCallback callback) {
    callback.onResolved(this.wrapped);
  }

  @Override
  public Session resolve(Context2 context) {
    Checks.checkState(true);
    return this.wrapped;
  }

  @Override
  public boolean isDone() {
    return this.wrapped.isComplete();
  }
}
