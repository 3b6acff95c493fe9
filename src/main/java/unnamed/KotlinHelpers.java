package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

/** A merged static facade under a descriptive name: kotlin intrinsics, ResultKt and collection helpers. */
public final class KotlinHelpers {
  private KotlinHelpers() {}

  public static boolean areEqual(Object first, Object second) {
    return KotlinCalls.areEqual(first, second);
  }

  public static void throwOnFailure(Object result) {
    Results.throwOnFailure(result);
  }

  public static Object createFailure(Throwable exception) {
    return Results.createFailure(exception);
  }

  public static int collectionSizeOrDefault(Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  public static List plus(Collection collection, Iterable elements) {
    return CollectionsKt.plus(collection, elements);
  }

  /** Channel$default(capacity, onBufferOverflow, onUndeliveredElement, mask): the callers take the defaults. */
  public static ChannelUnion newChannel(int capacity, int onBufferOverflow, int mask) {
    return ChannelUnion.channel(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null));
  }
}
