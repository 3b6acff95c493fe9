/* Stands in for AndroidX Core's soft-keyboard controller (kind 0). */
package unnamed;

public final class rw {
    public final int kind;

    public rw(int kind) {
        this.kind = kind;
    }
}
