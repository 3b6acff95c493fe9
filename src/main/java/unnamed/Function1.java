package unnamed;

/** kotlin.jvm.functions.Function1 under the same short name; implementers write the real invoke. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {}
