package unnamed;

/** kotlin.jvm.functions.Function0 under the same short name; implementers write the real invoke. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {}
