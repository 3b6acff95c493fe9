package unnamed;

/** kotlin.jvm.functions.Function0 under a descriptive name: implementers write {@code create()}. */
public interface Factory extends kotlin.jvm.functions.Function0<Object> {
  Object create();

  @Override
  default Object invoke() {
    return create();
  }
}
