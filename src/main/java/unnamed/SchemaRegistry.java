package unnamed;

/** Gives the schema of a message type; the own runtime has one schema for all. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final Schema schema = new Schema();

    private SchemaRegistry() {
    }

    public Schema schemaFor(czu message) {
        return schema;
    }
}
