/*
 * Four connection outcomes; the static block passes them in declaration order to
 * FileUtils.enumEntries.
 */
package unnamed;

enum ConnectionResult {
  SUCCESS,
  REJECTED,
  TIMED_OUT,
  FAILED;

  static {
    ConnectionResult[] connectionResultArr = {SUCCESS, REJECTED, TIMED_OUT, FAILED};
    FileUtils.enumEntries(connectionResultArr);
  }
}
