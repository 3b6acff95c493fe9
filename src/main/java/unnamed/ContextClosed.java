/*
 * Immutable message announcing that a controller context closed. It serves as a message, an event
 * and a context holder. Two instances are equal when their contexts are equal.
 */
package unnamed;

public final class ContextClosed implements ContextMessage, ContextEvent,
    ContextHolder {
  public final ControllerContext context;

  public ContextClosed(ControllerContext controllerContext) {
     this.context = controllerContext;
  }

  @Override
  public ControllerContext getContext() {
    return this.context;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ContextClosed)) {
      return false;
    }
    ContextClosed contextClosed = (ContextClosed) object;
    return Closeables.equal(this.context, contextClosed.context);
  }

  @Override
  public int hashCode() {
    // The context's own hashCode is called directly, so a null context throws here, even though
    // equals goes through Closeables.equal.
    return this.context.hashCode();
  }

  @Override
  public String toString() {
    return "ContextClosed(context=" + this.context + ")";
  }
}
