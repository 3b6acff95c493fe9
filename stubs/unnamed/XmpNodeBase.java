package unnamed;

/** The fields of XMPCore's XMPNode stand-in {@link acp} (Java fields, as SharedHelpers.kt reads and clears them). */
public abstract class XmpNodeBase {
  public String a_2;
  public String b;
  public Object d;
  public Object e;
  public Object f;
}
