package unnamed;

/** kotlin.jvm.functions.Function2 under the same short name; implementers write the real invoke. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
  /** invoke under the first build's name (SharingTaskContinuation calls a stored callback so). */
  default Object a(Object p1, Object p2) {
    return invoke(p1, p2);
  }
}
