package unnamed;

import java.nio.charset.Charset;

/** kotlin.text.Charsets under another called name; {@link Charsets} carries it. */
public final class TextEncodings {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private TextEncodings() {}
}
