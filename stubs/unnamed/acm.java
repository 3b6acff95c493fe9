package unnamed;

/** Stand-in for XMPCore's XMPMetaImpl as the app's embedded copy names it: {@code a} is the tree's root. */
public class acm implements acf {
  public acp a = new acp(null, null, null);
}
