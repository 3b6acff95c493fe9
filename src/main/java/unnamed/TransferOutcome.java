/*
 * Success or error outcome, each labeled with its own name and registered through FileUtils.
 */
package unnamed;

public enum TransferOutcome {
  SUCCESS("SUCCESS"),
  ERROR("ERROR");

  public final String label;

  static {
    FileUtils.registerValues(values());
  }

  TransferOutcome(String cmd) {
    this.label = cmd;
  }
}
