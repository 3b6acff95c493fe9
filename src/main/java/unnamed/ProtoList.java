package unnamed;

/** A repeated proto field, as some messages name it; {@link dbc} is the implementation. */
public interface ProtoList extends dac {
}
