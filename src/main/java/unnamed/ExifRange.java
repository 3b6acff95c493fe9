/*
 * A value pair of a start position and a length, compared, hashed and printed by both fields.
 */
package unnamed;

public final class ExifRange {
  public final int startPosition;
  public final int length;
  public ExifRange(int startPosition, int length) {
    this.startPosition = startPosition;
    this.length = length;
  }

  public boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    if (!(other instanceof ExifRange)) {
        return false;
    }
    // Both fields must match; equal pairs give equal hash codes below.
    ExifRange exifContentBox = (ExifRange)other;
      if (this.startPosition != exifContentBox.startPosition) {
          return false;
      }
      if (this.length != exifContentBox.length) {
          return false;
      }
      return true;
  }

  public int hashCode(){
      // Combines as start*31+length; e.g. (2, 5) hashes to 2*31+5 = 67.
      return Integer.hashCode(startPosition) * 31 + Integer.hashCode(length);
  }

  public String toString() {  
     return "ExifContentBox(startPosition=" + startPosition + ", length=" + length + ")";
  }
}
