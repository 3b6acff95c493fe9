package unnamed;

import com.google.android.moseylib.MoseyManager;

/**
 * Creates an instance of the Mosey Library, or returns null when it can't be loaded.
 */
public final class MoseyLibraryLoader {
   public static final MoseyLibraryLoader INSTANCE = new MoseyLibraryLoader();
   private static final LogTag logger = LogTag.of("com/google/android/mosey/network/MoseyLibrary");

   public static final MoseyManager createManager() {
      try {
         // NoClassDefFoundError is a LinkageError, so its catch must come first to get its own
         // message. Either failure ends in null.
         return new MoseyManager();
      } catch (NoClassDefFoundError e) {
         ((LogBuilder) logger.error().withInjectedLogSite(405)).log("Mosey Lib is not available.");
      } catch (LinkageError e) {
         ((LogBuilder) ((LogBuilder) logger.warn()).withCause(e).withInjectedLogSite(406)).log("Error linking against Mosey Lib.");
      }

      return null;
   }
}
