package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Motion Photo format lookups over XMP. The same name stands for the Play services API client
 * builder that PhenotypeClientBuilder extends (its constructors and {@link #buildClient}).
 */
public class ClientBuilder {
  public ClientBuilder() {
  }

  public ClientBuilder(Object first, Object second) {
  }

  public ClientBuilder(Object first, Object second, Object third) {
  }

  public ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options,
      ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
    throw new UnsupportedOperationException("an API key builds no client");
  }

  /**
   * 2 when GCamera:MotionPhoto is positive, 1 when GCamera:MicroVideo is; fails otherwise or
   * when there is no XMP.
   */
  public static int getFormatVersion(XmpMeta xmp) throws XmpException {
    if (xmp == null) {
      return (Integer) fail("determining file format version");
    }
    Object version = new MetadataValueSupplier(xmp, 0).getValue();
    if (version == null) {
      version = resolve(new MetadataValueSupplier(xmp, 2), new ErrorValueSupplier(1));
    }
    return (Integer) version;
  }

  /** The first supplier's value, or the fallback's when the first has none. */
  public static Object resolve(ValueSupplier first, ValueSupplier fallback) throws XmpException {
    Object value = first.getValue();
    return value != null ? value : fallback.getValue();
  }

  public static Object fail(String what) throws XmpException {
    throw new XmpException("Motion Photo XMP lacks the value for " + what, 5);
  }
}
