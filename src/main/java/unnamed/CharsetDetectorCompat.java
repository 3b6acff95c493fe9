package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CharsetDetectorCompat {
  public static final Class getDetectorClass() {
    return (Class) detectorClass.a();
  }

  static final Class findDetectorClass() {
    try {
      Class m = Class.forName("android.icu.text.CharsetDetector");
      return m;
    } catch (final ReflectiveOperationException k) {
      return null;
    }
  }

  public static final Class getMatchClass() {
    return (Class) matchClass.a();
  }

  static final Class findMatchClass() {
    try {
      final Class k = Class.forName("android.icu.text.CharsetMatch");
      return k;
    } catch (ReflectiveOperationException k) {
      return null;
    }
  }

  public static final Charset detectCharset(byte[] bytes) {
    int i, k;
    // ICU4J's CharsetDetector: the first 8000 bytes, every recognizer's match, best first.
    com.ibm.icu.text.CharsetDetector detector = new com.ibm.icu.text.CharsetDetector();
    detector.setText(bytes);
    com.ibm.icu.text.CharsetMatch[] orderedMatches = detector.detectAll();

    for (com.ibm.icu.text.CharsetMatch match : orderedMatches) {
      k = match.getConfidence();
      if (k <= 50) {
        break;
      }
      try {
        Charset charset = Charset.forName(match.getName());
        charset.getClass();
        ((cmf)logger.e().I(210)).r("encodingDetector: charset: %s", charset);
        return charset;
      } catch (IllegalCharsetNameException illegalCharset) {
        ((cmf)((cmf)logger.g()).g(illegalCharset).I(211)).r("Failed to create charset from %s", match.getName());
      } catch (UnsupportedCharsetException unsupportedCharset) {
        ((cmf)((cmf)logger.g()).g(unsupportedCharset).I(212)).r("Failed to create charset from %s", match.getName());
      }
    }
    return null;
  }

  public static final Charset detectCharsetWithIcu(byte[] bytes) {
    Charset charset;
    Object detector, match, confidence, name;
    Method detectMethod, setTextMethod,
      nameMethod, confidenceMethod;
    int i, beforeMaxByte, beforeMinByte, maxByte, minByte, bid;

    try {
      Constructor constructor;
      charset = null;
      constructor = (Constructor) detectorConstructor.a();

      if (constructor != null) {
        detector = constructor.newInstance();

        if (detector != null) {

          setTextMethod = (Method) CharsetDetectorCompat.setTextMethod.a();
          if (setTextMethod != null) {
            setTextMethod.invoke(detector, new byte[][] { bytes });
          }

          detectMethod = (Method) CharsetDetectorCompat.detectMethod.a();
          if (detectMethod != null) {
            match = detectMethod.invoke(detector);
          } else {
            match = null;
          }

          if (match != null) {
            confidenceMethod = (Method) CharsetDetectorCompat.confidenceMethod.a();
            if (confidenceMethod != null) {
              confidence = confidenceMethod.invoke(match);
            } else {
              confidence = null;
            }



            if (confidence instanceof Integer) {
              confidence = (Integer) confidence;
            } else {
              confidence = null;
            }

            if (confidence != null) {
              bid = (Integer) confidence;
            } else {
              bid = 0;
            }

            nameMethod = (Method) CharsetDetectorCompat.nameMethod.a();
            name = (nameMethod != null) ? nameMethod.invoke(match) : null;

            if (name instanceof String) {
              name = (String) name;
            } else {
              name = null;
            }
            String detectedName = (String) name;

            if (detectedName != null && bid > 50) {
              charset = Charset.forName(detectedName);
              charset.getClass();
              // Only charsets that are supported by name or by one of their aliases are accepted.
              Set supportedCharsets = SUPPORTED_CHARSETS;
              if (supportedCharsets.contains(charset.name())) {
                ((cmf)logger.e().I(213)).r("encodingDetector: charset: %s", charset);
                return charset;
              }
              Set charsetAliases = charset.aliases();
              charsetAliases.getClass();
              if (!charsetAliases.isEmpty()) {
                Iterator matchingAliases = charsetAliases.iterator();
                while (matchingAliases.hasNext()) {
                  if (supportedCharsets.contains((String) matchingAliases.next())) {
                    ((cmf)logger.e().I(213)).r("encodingDetector: charset: %s", charset);
                    return charset;
                  }
                }
              }
            }
          }
        }
      }
    } catch (ReflectiveOperationException reflectionException) {
      ((cmf)((cmf)logger.g()).g(reflectionException).I(214)).o("Failed to detect charset via reflection");
    } catch (IllegalArgumentException illegalArgument) {
      ((cmf)((cmf)logger.g()).g(illegalArgument).I(217)).o("Failed to create charset from detected name");
    } catch (LinkageError linkageError) {
      ((cmf)((cmf)logger.g()).g(linkageError).I(218)).o("Linkage error during charset detection via reflection");
    }

    // Counts valid double-byte sequences against stray high bytes.
    i = 0;
    beforeMaxByte = 0;
    beforeMinByte = 0;
    while (true) {
      if (i >= bytes.length) break;
      i += 1;

      maxByte = bytes[i - 1] & 0xff;
      if (maxByte > 127) {
        if (maxByte < 129 || maxByte >= 255 || i >= bytes.length) {

        } else {
          minByte = bytes[i] & 0xff;
          if ((minByte >= 64 && minByte < 127) || (minByte >= 128 && minByte < 255)) {
            i += 1;
            beforeMaxByte += 1;
            continue;
          }
        }
        beforeMinByte += 1;
      }
    }
    if (beforeMaxByte == 0 || !((float)beforeMinByte / beforeMaxByte < 0.1000)) {
      ((cmf)logger.e().I(215)).o("encodingDetector: default to UTF-8");
      charset = duh.a;
    } else {
      ((cmf)logger.e().I(216)).o("encodingDetector: fallback to GBK");
      Charset charset1 = Charset.forName("");
      charset1.getClass();
      charset = charset1;
    }
    return charset;
  }

  private static final dog detectorClass;
  private static final dog detectorConstructor;

  private static final dog detectMethod;
  private static final dog confidenceMethod;
  private static final dog nameMethod;
  public static final CharsetDetectorCompat INSTANCE = new CharsetDetectorCompat();

  private static final cmg logger = cmg.k("com/google/android/mosey/compat/CharsetDetectorCompat");
  private static final Set SUPPORTED_CHARSETS = cqn.ay(new String[]{"", "", "", "", "", "ISO-8859-1", "ISO-8859-2", "Shift_JIS", "US-ASCII", "UTF-16BE", "UTF-16LE"});
  private static final dog matchClass;
  private static final dog setTextMethod;

  static {
    detectorClass = new don(new CompatSupplier(0));

    detectorConstructor = new don(new CompatSupplier(2));

    matchClass = new don(new CompatSupplier(3));

    setTextMethod = new don(new CompatSupplier(4));

    detectMethod = new don(new CompatSupplier(5));

    confidenceMethod = new don(new CompatSupplier(6));

    nameMethod = new don(new CompatSupplier(7));
  }
}
