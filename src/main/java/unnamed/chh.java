package unnamed;

/**
 * A merged static facade of the first build. Written here: its argument checks (Guava-style
 * checkArgument with a %s template). Its provider member H (Suppliers.memoize) is the component graph's; its okio members belong to their own layer.
 */
public final class chh {
  private chh() {}

  /** checkArgument(expression). */
  public static void J(boolean expression) {
    Checks.checkArgument(expression);
  }

  /** checkArgument(expression, template, argument). */
  public static void M(boolean expression, String template, Object argument) {
    Checks.checkArgument(expression, template, argument);
  }

  /** checkArgument(expression, template, first, second). */
  public static void N(boolean expression, String template, int first, int second) {
    Checks.checkArgument(expression, template, first, second);
  }

  /** Suppliers.memoize: the supplier's first value, kept. */
  public static cio H(cio supplier) {
    return new cio() {
      private volatile boolean computed;
      private Object value;

      @Override
      public Object bK() {
        if (!computed) {
          synchronized (this) {
            if (!computed) {
              value = supplier.bK();
              computed = true;
            }
          }
        }
        return value;
      }
    };
  }

  /** ByteString.of(bytes), as the Ask request writes its sender id and logs a body in hex. */
  public static okio.ByteString aB(byte[] bytes) {
    return okio.ByteString.of(bytes);
  }

  /** Okio.buffer(sink), as the upload handler wraps its pipe's sink. */
  public static eqc aw(okio.Sink sink) {
    return new eqc(okio.Okio.buffer(sink));
  }

  /** Okio.buffer(source), as the upload handler wraps its pipe's source. */
  public static eqd ax(okio.Source source) {
    return new eqd(okio.Okio.buffer(source));
  }
}
