package unnamed;

/** kotlin.jvm.functions.Function3 under another descriptive name; implementers write the real invoke. */
public interface OptionsCallback extends Function3 {}
