package unnamed;

/**
 * Receives the Session once a Resolver has one.
 */
interface ResolveCallback {
  public void onResolved(Session config);
}
