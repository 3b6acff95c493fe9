/*
 * Atom subtype listed under code 3 in AtomTypes; passes null upward.
 */
package unnamed;

public final class Atom3 extends AtomBase {
    public Atom3() {
        super(null);
    }
}
