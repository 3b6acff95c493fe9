/*
 * Builds a value chosen by the id fixed at construction, for holders such as those in
 * CharsetDetectorCompat. Ids 0 and 3 look up ICU's detector and match classes. Ids 2 and 4 to 7
 * fetch members of those classes through their getters, and return null when the class is absent.
 * Ids 8 to 14 build objects used by other components. Any throwable from a case, checked or not,
 * leaves a() unwrapped through rethrow.
 */
package unnamed;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public final class CompatSupplier implements drn {
  @Override
  public final Object a() {
    try {
      switch (id) {
        case 14:
          Mp4LocationWriter writer = Mp4LocationWriter.INSTANCE;
          Properties boxTypeToBoxIdentifier = new Properties();
          // Maps MP4 box type codes to box class names, with a "default" entry for unlisted types.
          boxTypeToBoxIdentifier.setProperty("moov", "com.coremedia.iso.boxes.MovieBox");
          boxTypeToBoxIdentifier.setProperty("udta", "com.coremedia.iso.boxes.UserDataBox");
          boxTypeToBoxIdentifier.setProperty("hdlr", "com.coremedia.iso.boxes.HandlerBox");
          boxTypeToBoxIdentifier.setProperty("mdat", "com.coremedia.iso.boxes.mdat.MediaDataBox");
          boxTypeToBoxIdentifier.setProperty("default", "com.coremedia.iso.boxes.UnknownBox(type)");
          return boxTypeToBoxIdentifier;
        case 13:
          SslContextProvider sslContextProvider = SslContextProvider.instance;
          // Each call returns a fresh SecureRandom.
          return new SecureRandom();
        case 12:
          return doq.a;
        case 11: {
          cmg tag = ReceiveProvider.logger;
          return eco.a(null);
        }
        case 10: {
          cmg tag = ReceiveProvider.logger;
          return new ConcurrentHashMap();
        }
        case 9:
          // The timeout is read when the supplier runs, not when it is constructed.
          long timeoutMillis = NsdSendProvider.timeout();
          return new duz(timeoutMillis);
        case 8: {
          cmg tag = FrameLengthProvider.logger;
          Map channelToMinExchangeFrameLengthMap = DesugarCollections.unmodifiableMap(ConfigFlags.INSTANCE.get().frameLengthConfig().lengthsByChannel);
          channelToMinExchangeFrameLengthMap.getClass();
          // Copies the configured per-channel lengths into an insertion-ordered map presized with
          // cqn.B, converting each value with cqn.P.
          LinkedHashMap linkedHashMap = new LinkedHashMap(cqn.B(channelToMinExchangeFrameLengthMap.size()));
          Iterator iterator = channelToMinExchangeFrameLengthMap.entrySet().iterator();
          while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            linkedHashMap.put(entry.getKey(), cqn.P((Integer) entry.getValue()));
          }
          return linkedHashMap;
        }
        case 7:
          CharsetDetectorCompat this$0 = CharsetDetectorCompat.INSTANCE;
          Class matchClass = CharsetDetectorCompat.getMatchClass();
          if (matchClass != null) {
            // getMethod throws the checked NoSuchMethodException, which reaches the caller as is
            // through rethrow.
            return matchClass.getMethod("getName");
          }
          return null;
        case 6:
          CharsetDetectorCompat thisFunc = CharsetDetectorCompat.INSTANCE;
          Class m = CharsetDetectorCompat.getMatchClass();
          if (m != null) {
            return m.getMethod("getConfidence");
          }
          return null;
        case 5:
          CharsetDetectorCompat charsetDetectorCompat = CharsetDetectorCompat.INSTANCE;
          Class j = CharsetDetectorCompat.getDetectorClass();
          if (j != null) {
            return j.getMethod("detect");
          }
          return null;
        case 4:
          CharsetDetectorCompat charsetDetectorCompat2 = CharsetDetectorCompat.INSTANCE;
          Class g = CharsetDetectorCompat.getDetectorClass();
          if (g != null) {
            // Selects the setText overload that takes a byte array.
            return g.getMethod("setText", byte[].class);
          }
          return null;
        case 3:
          return CharsetDetectorCompat.findMatchClass();
        case 2:
          CharsetDetectorCompat charsetDetectorCompat3 = CharsetDetectorCompat.INSTANCE;
          Class h = CharsetDetectorCompat.getDetectorClass();
          if (h != null) {
            return h.getConstructor();
          }
          return null;
        case 1:
          return dth.a.f() + 65536;
        case 0:
          return CharsetDetectorCompat.findDetectorClass();
        // Unknown ids yield null.
        default:
          return null;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lets checked reflection exceptions propagate unchanged.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast to T do nothing at run time, so the original throwable is thrown
    // without wrapping. The RuntimeException return type is never produced and only lets callers
    // write throw rethrow(...).
    throw (T) thrown;
  }

  public CompatSupplier(int id) {
    this.id = id;
  }

  private final int id;
}
