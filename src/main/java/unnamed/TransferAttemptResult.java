/*
 * Lists transfer attempt results, each with a wire name equal to its constant name, registered
 * through FileUtils.registerValues when the class loads.
 */
package unnamed;

public enum TransferAttemptResult {
  ATTEMPT("ATTEMPT"),
  SUCCESS("SUCCESS"),
  FAILURE_REMOTE_EXCEPTION("FAILURE_REMOTE_EXCEPTION"),
  FAILURE_NULL_BINDER("FAILURE_NULL_BINDER"),
  FAILURE_NULL_POINTER_EXCEPTION("FAILURE_NULL_POINTER_EXCEPTION");

  public final String wireName;

  static {
    FileUtils.registerValues(values());
  }

  TransferAttemptResult(String wire) {
    this.wireName = wire;
  }
}
