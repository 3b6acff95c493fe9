/*
 * Holds one static, publicly writable IBinderTokenStub reference shared across the program.
 */
package unnamed;

final class TokenHolder {
  public static IBinderTokenStub tokenBinder;
}
