package unnamed;

/** kotlinx.coroutines.flow.Flow of the second build. */
public interface doa extends kotlinx.coroutines.flow.Flow<Object> {
  /** collect under the second build's name. */
  default Object a(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
    return collect(collector, continuation);
  }
}
