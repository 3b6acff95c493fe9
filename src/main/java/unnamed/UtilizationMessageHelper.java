/*
 * Builder helpers for UtilizationMessage. Each setter calls builder.l() before writing to the
 * message in b. getMessage casts the result of builder.i() and throws if that result is null.
 */
package unnamed;

public final class UtilizationMessageHelper {
  public static final UtilizationMessage getMessage(MessageBuilder builder) {
    czu built = builder.i();
    built.getClass();
    UtilizationMessage utilizationMessage = (UtilizationMessage) built;
    return utilizationMessage;
  }

  public static final void setUtilizationType(int utilizationType, MessageBuilder builder) {
    // The kind is stored as its toIndex number, so TYPE_B (3) is stored as 1.
    builder.l();
    ((UtilizationMessage)builder.b).utilizationType = UtilizationKind.toIndex(utilizationType);
  }

  public static final void setData(cyv data, MessageBuilder builder) {
    builder.l();
    ((UtilizationMessage)builder.b).data = data;
  }

  public static final ShareAttachmentPreparer DEFAULT_INSTANCE = new ShareAttachmentPreparer();
}
