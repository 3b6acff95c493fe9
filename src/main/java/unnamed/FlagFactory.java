package unnamed;

import android.util.Base64;

/** Creates the flags of one configuration package; each returns the default it is created with. */
public final class FlagFactory {
    public final String packageName;
    public final FlagConfig config;

    public FlagFactory(String packageName, FlagConfig config) {
        this.packageName = packageName;
        this.config = config;
    }

    public final Flag createBooleanFlag(String name, boolean defaultValue) {
        return new DefaultFlag(name, defaultValue);
    }

    public final Flag createLongFlag(String name, long defaultValue) {
        return new DefaultFlag(name, defaultValue);
    }

    /** A flag whose default is a message given as base64, read with the parser. */
    public final Flag createProtoFlag(String name, FlagParser parser, String base64Default) {
        return new DefaultFlag(name, parser.parse(Base64.decode(base64Default, Base64.DEFAULT)));
    }
}
