package unnamed;

/** kotlin.jvm.functions.Function2 under the same short name; implementers write the real invoke. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
