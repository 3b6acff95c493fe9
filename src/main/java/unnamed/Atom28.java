/*
 * Atom subtype listed under code 28 in AtomTypes; passes null upward.
 */
package unnamed;

public final class Atom28 extends AtomBase {
    public Atom28() {
        super(null);
    }
}
