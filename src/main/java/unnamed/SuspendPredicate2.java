package unnamed;

/** kotlin.jvm.functions.Function2 of a two-argument suspend lambda; implementers write the real invoke. */
public interface SuspendPredicate2 extends Function2 {}
