package unnamed;

/** kotlin.jvm.functions.Function3 under the same short name; implementers write the real invoke. */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
