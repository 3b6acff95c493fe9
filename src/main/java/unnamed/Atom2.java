/*
 * Atom subtype listed under code 10 in AtomTypes; passes null upward and builds an Extension.
 */
package unnamed;

public final class Atom2 extends AtomBase {
    public Atom2() {
        super(null);
    }
}
