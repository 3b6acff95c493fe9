/*
 * Atom subtype listed under code 40 in AtomTypes; passes null upward.
 */
package unnamed;

public final class Atom40 extends AtomBase {
    public Atom40() {
        super(null);
    }
}
