/*
 * Atom subtype listed under code 6 in AtomTypes; passes null upward.
 */
package unnamed;

public final class Atom6 extends AtomBase {
    public Atom6() {
        super(null);
    }
}
