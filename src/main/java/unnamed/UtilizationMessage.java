/*
 * Message holding a bit field, data, a utilization type number and a list of UtilizationEntry. The
 * static block registers one empty instance with czu as this class's default. a(k, object)
 * dispatches on k - 1: 2 gives the field-layout descriptor naming UtilizationEntry as the element
 * type, 3 a new empty message, 4 a new MetricBuilder, 5 the default instance, and 6 czu.D for this
 * class. Any other k gives null.
 */
package unnamed;

public final class UtilizationMessage extends czu implements dat {
  private UtilizationMessage() {
    this.data = cyv.d;
    this.entries = dbc.a;
  }

  static {
    UtilizationMessage defaultInstance = new UtilizationMessage();
    czu.I(UtilizationMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public int bitField;
  public cyv data;

  public int utilizationType;
  public dac entries;

  public static final UtilizationMessage DEFAULT_INSTANCE;

  @Override
  protected final Object a(int k, Object object) {
    Object objects[];
    switch (k - 1) {
      case 2:
        objects = new Object[5];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = UtilizationEntry.class;
        return new dbd(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new UtilizationMessage();
      case 4:
        return new MetricBuilder((int[][])null, (short[])null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return czu.D(UtilizationMessage.class);
      default:
        break;
    } 
    return null;
  }
}
