package unnamed;

/**
 * Base of the classes registered in AtomTypes.TYPE_CLASSES; each passes null for the object it
 * would describe.
 */
public abstract class AtomBase {
    protected AtomBase(Object described) {
    }
}
