/*
 * Atom subtype listed under code 5 in AtomTypes; passes null upward and builds an Extension.
 */
package unnamed;

public final class Atom5 extends AtomBase {
    public Atom5() {
        super(null);
        new Extension();
    }
}
