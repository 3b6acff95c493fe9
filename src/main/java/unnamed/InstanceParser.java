package unnamed;

/** A message parser, as some messages name it. */
public interface InstanceParser extends daz {
}
