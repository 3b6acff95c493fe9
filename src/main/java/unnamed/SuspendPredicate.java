package unnamed;

/** kotlin.jvm.functions.Function3 of a three-argument suspend lambda; implementers write the real invoke. */
public interface SuspendPredicate extends Function3 {}
