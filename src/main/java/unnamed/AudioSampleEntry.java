/*
 * Atom subtype stored under code 43 in AtomTypes; each of its three constructors passes null to
 * the base and differs only in the helper objects it builds.
 */
package unnamed;

public final class AudioSampleEntry extends AtomBase {
    public AudioSampleEntry(byte[] dat) {
        super(null);
        new SizedBlock(128);
        new SizedTable(256);
        new SizedTable(512);
    }

    public AudioSampleEntry(byte[] dat, byte[] dat2) {
        super(null);
        new Config();
        new Settings();
        new Holder();
    }

    public AudioSampleEntry() {
        super(null);
    }
}
