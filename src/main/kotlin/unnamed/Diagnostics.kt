package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The watchdog's diagnostics of a stuck task (StallWatchdog.kt): each element of the task's
 * coroutine context is put in the map under its key's name.
 */
class DiagnosticCollector(private val diagnostics: MutableMap<Any?, Any?>) {
  fun add(element: CoroutineContext.Element) {
    diagnostics[element.key.toString()] = element
  }
}

/** `aX(collector)`: hands each element of the context to the collector. */
fun CoroutineContext.aX(collector: DiagnosticCollector) {
  fold(Unit) { _, element -> collector.add(element) }
}

/** `ak(separator, transform)` is joinToString, as the watchdog writes its diagnostics. */
fun <T> Iterable<T>.ak(separator: CharSequence, transform: (T) -> CharSequence): String =
  joinToString(separator, transform = transform)
