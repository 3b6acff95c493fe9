/*
 * Atom subtype listed under code 27 in AtomTypes; passes null upward.
 */
package unnamed;

public final class Atom27 extends AtomBase {
    public Atom27() {
        super(null);
    }
}
