/*
 * Maps integer type codes to atom classes through a 256-slot array, filled once when the class
 * loads; any code not set here stays null.
 */
package unnamed;

public final class AtomTypes {
    public static final Class[] TYPE_CLASSES = new Class[256];

    static {
        TYPE_CLASSES[2] = Atom2.class;
        TYPE_CLASSES[3] = Atom3.class;
        TYPE_CLASSES[6] = Atom6.class;
        TYPE_CLASSES[5] = Atom5.class;
        TYPE_CLASSES[10] = Atom10.class;
        TYPE_CLASSES[27] = Atom27.class;
        TYPE_CLASSES[28] = Atom28.class;
        TYPE_CLASSES[40] = Atom40.class;
        TYPE_CLASSES[43] = AudioSampleEntry.class;
    }
}
