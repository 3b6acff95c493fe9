package unnamed;

/** The schema of a message type; the own runtime encodes by reflection and needs none. */
public interface dbh {
}
