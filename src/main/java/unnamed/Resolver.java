/*
 * Source of a Session, either returned directly or reported to a callback.
 */
package unnamed;

public interface Resolver {
  void notifyCallback(ResolveCallback callback);

  Session resolve(Context2 context);

  boolean isBlank(String packageName);

  boolean isDone();
}
