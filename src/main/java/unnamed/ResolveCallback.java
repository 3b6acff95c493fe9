/*
 * Lets implementers supply only onSession, since onResolved forwards to it by default.
 */
package unnamed;

interface ResolveCallback {
  public default void onResolved(Session config) { onSession(config); }

  void onSession(Session session);
}
