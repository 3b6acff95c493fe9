/*
 * Pairs a main and an extended XmpMeta as a value object whose equality, hash and text form are
 * all built from those two fields.
 */
package unnamed;

import java.util.Objects;

public final class XmpMetaData {
  public XmpMeta mainXmp;
  public XmpMeta extendedXmp;

  public XmpMetaData(XmpMeta mainXmp,
      XmpMeta extendedXmp) {
    // Runs the no-argument constructor, which sets nothing, before assigning both fields.
    this();
    this.mainXmp = mainXmp;
    this.extendedXmp = extendedXmp;
  }

  public final XmpMeta getExtendedXmp() {
    return extendedXmp;
  }

  public final XmpMeta getMainXmp() {
    return mainXmp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof XmpMetaData) {
      XmpMetaData xmpMetaData = (XmpMetaData) obj;
      // Objects.equals counts two null fields as equal, so two empty instances compare equal.
      if (Objects.equals(mainXmp, xmpMetaData.getMainXmp())
          && Objects.equals(extendedXmp, xmpMetaData.getExtendedXmp())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A null field counts as 0, so with both fields null the hash is 1000003 times 1000003 in
    // wrapping int arithmetic.
    return ((mainXmp == null ? 0 : mainXmp.hashCode()) ^ 1000003)
        * 1000003 ^ (extendedXmp != null ? extendedXmp.hashCode() : 0);
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(extendedXmp);
    return new StringBuilder(valueOf.length() + 65)
        .append("XmpMetaData{mainXmp=")
        .append(String.valueOf(mainXmp))
        .append(", extendedXmp=")
        .append(valueOf)
        .append("}").toString();
  }

  public XmpMetaData() {}
}
