/* Stands in for Mug's Substring.suffix(literal): the literal only at the input's end. */
package unnamed;

public final class csi extends csf {
    public csi(String literal) {
        super(literal, true);
    }
}
