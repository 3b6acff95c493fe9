/*
 * Exposes static native calls that store or read a UUID content id in an image or video file at a
 * path; the native library is loaded when the class initializes.
 */
package com.google.android.mosey.livephoto;

import java.util.UUID;

/** JNI wrapper for the livephoto_puller_jni native library. */
public class LivePhotoPuller {
  public static native void writeImageContentId(String filePath, UUID contentId);

  public static native void writeVideoContentId(String filePath, UUID contentId);

  public static native UUID readImageContentId(String filePath);

  public static native UUID readVideoContentId(String filePath);

  static {
    System.loadLibrary("livephoto_puller_jni");
  }
}
