package unnamed;

/** kotlinx.coroutines.flow.Flow under the same short name. */
public interface Flow extends kotlinx.coroutines.flow.Flow<Object> {}
