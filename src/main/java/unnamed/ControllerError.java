package unnamed;

/**
 * The fifth context event HoppingEventLoop tests for (its context is stored like the others').
 * Nothing in the tree sends it, and the loop's own handling of it did not survive the decompile
 * (each branch for it is {@code throw null}).
 */
public final class ControllerError implements ContextHolder {
  private final ControllerContext context;

  public ControllerError(ControllerContext context) {
    this.context = context;
  }

  @Override
  public ControllerContext getContext() {
    return context;
  }
}
