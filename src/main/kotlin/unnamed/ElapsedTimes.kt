package unnamed

import kotlin.time.Duration
import kotlin.time.TimeSource

/*
 * kotlin.time's monotonic marks under the names MoseyExternalProvider calls. A mark and a duration
 * are value classes over a long, so Java holds each as that raw long.
 */

/** TimeSource.Monotonic.markNow. */
object ElapsedTime {
  @JvmStatic
  @JvmName("now")
  fun now(): TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()
}

/** ValueTimeMark.elapsedNow. */
object TimeMarks {
  @JvmStatic
  @JvmName("elapsedSince")
  fun elapsedSince(mark: TimeSource.Monotonic.ValueTimeMark): Duration = mark.elapsedNow()
}

/** TimeSource.Monotonic.markNow, under the name BleScanController.kt calls. */
fun monotonicNow(): TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()

/** ValueTimeMark.elapsedNow, under the name BleScanController.kt calls. */
fun elapsedSince(mark: TimeSource.Monotonic.ValueTimeMark): Duration = mark.elapsedNow()
