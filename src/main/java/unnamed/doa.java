package unnamed;

/** kotlinx.coroutines.flow.Flow of the second build. */
public interface doa extends kotlinx.coroutines.flow.Flow<Object> {}
