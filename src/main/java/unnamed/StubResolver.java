/*
 * Resolver that carries the NameConfig read by ResourceFunction when it builds a Session.
 */
package unnamed;

final class StubResolver implements Resolver {
  public NameConfig config;

  StubResolver() {
  }

  @Override
  public boolean isBlank(String packageName) {
    throw null;
  }

  @Override
  public void notifyCallback(ResolveCallback callback) {
    throw null;
  }

  @Override
  public boolean isDone() {
    throw null;
  }

  @Override
  public Session resolve(Context2 context) {
    throw null;
  }
}
