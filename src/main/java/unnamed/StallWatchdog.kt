package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

/**
 * Thread dispatch watchdog. Logs every task that is still running past its deadline, with the
 * stack trace of its thread and the collected diagnostics. A task may complete while it is being
 * checked; the log then says so.
 */
class StallWatchdog(
    private val scope: dwn,
    private val dispatcher: dwj,
    private val threads: Set<cqn>,
    private val logger: ShareAttachmentPreparer,
    val clock: Checks2
) : AutoCloseable {
    /**
     * Watched tasks; unregister removes a task once it completes.
     */
    @JvmField
    val timeouts: ConcurrentHashMap.KeySetView<TimedRunnable, Boolean> = ConcurrentHashMap.newKeySet()

    /** Used to wake the watchdog when it is sleeping. */
    @JvmField
    val wakeup = dsr.ad<Unit>(-1)

    /**
     * The deadline the watchdog is sleeping until, or Long.MAX_VALUE while it is not waiting on
     * one.
     */
    @JvmField
    @Volatile
    var nextDeadline = Long.MAX_VALUE

    /** The coroutine running [watch]. */
    private val watchdogJob = scope.O(dispatcher) { watch() }

    /**
     * Wakes up at the earliest deadline (or when signaled) and performs the watchdog operation,
     * until [wakeup] is closed.
     */
    suspend fun watch() {
        try {
            while (coroutineContext.s()) {
                // Cleared while scanning and set again only just before a timed wait, so it never
                // holds a deadline already handled.
                nextDeadline = Long.MAX_VALUE
                if (timeouts.isEmpty()) {
                    wakeup.d()
                } else {
                    val now = Checks2.nowMillis()
                    var nextDeadlineTime = Long.MAX_VALUE
                    for (timedTask in timeouts) {
                        val state = timedTask.state.get()
                        // Completed tasks (state 1) are skipped. Reported ones (state 2) still
                        // count, so they are reported again at their next deadline.
                        if ((state == 0 || state == 2) && (timedTask.deadline < nextDeadlineTime)) {
                            nextDeadlineTime = timedTask.deadline
                        }
                    }

                    if (nextDeadlineTime == Long.MAX_VALUE) {
                        wakeup.d()
                    } else {
                        val timeUntilNext = nextDeadlineTime - now
                        if (timeUntilNext <= 0) {
                            checkTimeouts()
                        } else {
                            nextDeadline = nextDeadlineTime
                            if (dsr.ag(timeUntilNext) { wakeup.d() } == null) {
                                checkTimeouts()
                            }
                        }
                    }
                }
            }
        } catch (e: eag) {
            // ends the loop
        }
    }

    // Task states: 0 running, 1 completed, 2 already reported as stuck.
    private fun checkTimeouts() {
        val now = Checks2.nowMillis()
        val iterator = timeouts.iterator()
        while (iterator.hasNext()) {
            val t = iterator.next()
            val s = t.state.get()
            if (t.deadline <= now) {
                when (s) {
                    // The compareAndSet means a task that unregister moved to 1 during this check
                    // is not reported, and only the first report moves it to 2.
                    0 -> if (t.state.compareAndSet(0, 2)) {
                        reportStuck(t, now)

                        // Reset deadline for next timeout period (escalating interval)
                        t.deadline = t.remainingMillis + now
                        // Each later report interval doubles up to timeoutMillis: with
                        // remainingMillis 1000 and timeoutMillis 8000, reports come at 1000, then
                        // 2000, 4000 and 8000 ms, then every 8000 ms.
                        t.remainingMillis = minOf(t.remainingMillis * 2, t.timeoutMillis)
                    }
                    2 -> {
                        reportStuck(t, now)
                        t.deadline = t.remainingMillis + now
                        t.remainingMillis = minOf(t.remainingMillis * 2, t.timeoutMillis)
                    }
                }
            }
        }
    }

    private fun reportStuck(t: TimedRunnable, now: Long) {
        // unregister clears the thread, so a completed task returns here without a report.
        val thread = t.thread ?: return
        // The stack is taken before diagnostics are collected, so it shows the thread at the
        // deadline.
        val stackTrace = thread.stackTrace

        val state = t.state
        // The state is checked again after each slow step, because the task may finish at any
        // point during the report.
        if (state.get() == 1) {
            ShareAttachmentPreparer.logError(null, "Timeout triggered on thread %s but task already completed", thread.name)
        } else {
            val diagnostics = dpr(8)
            val collector = DiagnosticCollector(diagnostics)
            for (provider in threads) {
                t.context.aX(collector)
            }
            val frozenDiagnostics = diagnostics.C()

            if (state.get() == 1) {
                ShareAttachmentPreparer.logError(null, "Timeout triggered on thread %s but task completed during diagnostics", thread.name)
            } else {
                val ctxDiagnosticLOL = frozenDiagnostics.entries.ak(", ") {
                    "${it.key}: ${it.value}"
                }
                // Measured from startTime, so it includes the first timeout period.
                val stuckDuration = now - t.startTime
                val exception = MoseyException("Coroutine dispatch stuck for ${stuckDuration}ms. Diagnostics: $ctxDiagnosticLOL")
                exception.stackTrace = stackTrace

                ShareAttachmentPreparer.logError(exception, "Timeout triggered on thread %s", thread.name)
            }
        }
    }

    fun unregister(t: TimedRunnable) {
        // The state is set to 1 before removal, so a check already holding the task sees it as
        // completed.
        t.state.set(1)
        t.thread = null
        timeouts.remove(t)
    }

    override fun close() {
        // Closing wakeup also ends a watch() that is waiting on it.
        watchdogJob.t(null)
        wakeup.u(null)
    }
}
