package com.google.android.moseylib;

import android.os.IBinder;

import com.google.android.moseyservice.MoseyHardwareCapability;

/**
 * Stands in for the API of the optional platform library com.google.android.moseylib (a
 * {@code uses-library} with required="false"), only the members the app calls. It is for
 * compiling only: like a platform library it is not packaged, so the build deletes its class
 * after compiling and, on a device without the library, MoseyLibraryLoader meets the
 * NoClassDefFoundError it expects.
 */
public class MoseyManager {
  public MoseyManager() {
    throw new RuntimeException("Stub!");
  }

  public MoseyHardwareCapability queryMoseyHardwareCapability() {
    throw new RuntimeException("Stub!");
  }

  public int getVersion() {
    throw new RuntimeException("Stub!");
  }

  public void start(int[] channels, IBinder binder, int maxSyntheticMdnsResponses, byte[] startMoseyConfig) {
    throw new RuntimeException("Stub!");
  }

  public void stop() {
    throw new RuntimeException("Stub!");
  }

  public void update(String countryCode, byte[] updateMoseyConfig) {
    throw new RuntimeException("Stub!");
  }
}
