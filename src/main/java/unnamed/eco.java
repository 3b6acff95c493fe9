package unnamed;

/** kotlinx.coroutines.flow.StateFlowKt of the first build: {@code a(value)} is MutableStateFlow(value). */
public final class eco {
  private eco() {}

  public static StateUnion a(Object value) {
    return StateUnion.of(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value));
  }
}
