package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name generation B's files give a one-argument callback. */
public interface ByteCounter extends Function1 {}
