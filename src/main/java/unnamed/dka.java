package unnamed;

/**
 * Two classes of the second build under one short name: a provider interface ({@code a()}, which
 * ClientProvider implements) and kotlinx.coroutines.DebugKt ({@code a_2} is ASSERTIONS_ENABLED, off
 * as in a release build).
 */
public interface dka {
  boolean a_2 = false;

  Object a();
}
