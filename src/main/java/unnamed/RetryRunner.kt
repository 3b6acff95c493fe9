package unnamed

import kotlin.coroutines.coroutineContext

object RetryRunner {
    /**
     * Runs [block], first waiting each delay that [Flows.backoffDelays] yields for [mode], until it
     * succeeds, the delays run out or [shouldRetry] rejects a failure.
     *
     * @throws Exception the first failure, with the later ones added to it as suppressed
     */
    suspend fun <V> Flows.retryWith(
        shouldRetry: (Exception) -> Boolean,
        mode: DistinctMapper = DistinctMapper.DEFAULT,
        block: suspend dwn.() -> V,
    ): V {
        val errors = mutableListOf<Exception>()
        for (time in backoffDelays(mode)) {
            // The delay is waited before every attempt, the first one included, so a zero first
            // delay runs the block at once.
            dwr.f(duz.d(dtb.x(time.seconds, dvb.SECONDS), dtb.w(time.nano, dvb.NANOSECONDS)))
            try {
                return dwr.w(block) as V
            } catch (ex: Exception) {
                dwr.q(coroutineContext)
                errors.add(ex)
                // A rejected failure is recorded before stopping, so it is still reported with the
                // others.
                if (!shouldRetry(ex)) break
            }
        }
        val primaryError = errors.first()
        for (error in errors) { // attach the other failures to the first one
            if (error !== primaryError)
                primaryError.addSuppressed(error)
        }
        throw primaryError
    }
}
