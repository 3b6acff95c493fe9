package unnamed;

/** Top-level MP4 box types the probe counts: ftyp, free, moov, mdat, wide. */
public final class BoxType {
  public static final int TYPE_A = 0x66747970; // ftyp
  public static final int TYPE_B = 0x66726565; // free
  public static final int TYPE_C = 0x6d6f6f76; // moov
  public static final int TYPE_D = 0x6d646174; // mdat
  public static final int TYPE_E = 0x77696465; // wide

  private BoxType() {}
}
