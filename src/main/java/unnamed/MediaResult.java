/*
 * Four outcomes for a media operation; the static block passes them in order to
 * FileUtils.enumEntries.
 */
package unnamed;

enum MediaResult {
  SUCCESS,
  MEDIA_UNAVAILABLE,
  CANCELLED,
  FAILED;

  static {
    MediaResult[] mediaResultArr = {SUCCESS, MEDIA_UNAVAILABLE, CANCELLED, FAILED};
    FileUtils.enumEntries(mediaResultArr);
  }
}
