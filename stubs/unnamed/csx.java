/*
 * The path format ShareAttachmentPreparer.isInFolder matches an archive entry against. The code does not
 * show its text: this is the one its fallback implies, an entry "<root>./<relative path>" (the fallback asks
 * whether the entry ends with "./<folder>").
 */
package unnamed;

public final class csx extends csw {
    public csx() {
        super("{root}./{relative}");
    }
}
