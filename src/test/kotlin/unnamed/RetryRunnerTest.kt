/*
 * Runs retryWith over Flows.retryPolicy with a 1 ms delay and an attempt count, counting how often
 * the block ran and checking which exception escapes.
 */
package unnamed

import java.security.KeyStoreException
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The retry the TLS set-up looks its key store up with (DelayedStartCoroutine): a KeyStoreException
 * is tried again as the schedule allows (MeterAction's predicate), any other failure ends the run.
 */
class RetryRunnerTest {
    /**
     * The cast lets MeterAction(20) be passed where retryWith takes a function of the exception.
     */
    @Suppress("UNCHECKED_CAST")
    private val keyStoreFailure = MeterAction(20) as (Exception) -> Boolean

    @Test
    fun keyStoreFailuresAreRetriedAndTheFirstIsReportedWhenTheAttemptsRunOut() = runBlocking {
        var attempts = 0
        val store = with(RetryRunner) {
            Flows.retryPolicy(Duration.ofMillis(1), 3).retryWith(keyStoreFailure) {
                // With 3 attempts, runs 1 and 2 throw and the third returns "store".
                if (++attempts < 3) throw KeyStoreException("busy $attempts")
                "store"
            }
        }
        assertEquals("store", store)

        attempts = 0
        val failure = runCatching {
            with(RetryRunner) {
                Flows.retryPolicy(Duration.ofMillis(1), 2).retryWith(keyStoreFailure) {
                    throw KeyStoreException("busy ${++attempts}")
                }
            }
        }.exceptionOrNull()!!
        // With 2 attempts both runs fail: the first exception is thrown, carrying the second as
        // its only suppressed one.
        assertEquals("busy 1", failure.message)
        assertEquals("busy 2", failure.suppressed.single().message)
    }

    @Test
    fun anotherFailureEndsTheRunAtOnce() = runBlocking {
        var attempts = 0
        val failure = runCatching {
            with(RetryRunner) {
                Flows.retryPolicy(Duration.ofMillis(1), 3).retryWith(keyStoreFailure) {
                    attempts++
                    throw IllegalStateException("no provider")
                }
            }
        }.exceptionOrNull()!!
        assertEquals(IllegalStateException::class.java, failure.javaClass)
        assertEquals(0, failure.suppressed.size)
        // The IllegalStateException fails the predicate, so the block ran once and nothing is
        // suppressed.
        assertEquals(1, attempts)
    }
}
