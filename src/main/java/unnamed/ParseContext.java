/*
 * Holds parse state: a registry, which getClass requires to be non-null, plus mutable offset, tag,
 * value and index.
 */
package unnamed;

final class ParseContext {
    public final czh extensionRegistry;
    public long offset;
    public int tag;
    public Object value;
    public int index;

    public ParseContext(czh extensionRegistry) {
        extensionRegistry.getClass();
        this.extensionRegistry = extensionRegistry;
    }
}
