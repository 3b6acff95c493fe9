/*
 * Atom subtype listed under code 2 in AtomTypes; passes null upward.
 */
package unnamed;

public final class Atom10 extends AtomBase {
    public Atom10() {
        super(null);
        new Extension();
    }
}
