package unnamed

/** The logger SharedHelpers.kt's Mosey helpers (full scan, controller, utilization) log through. */
object MoseyShared {
    @JvmField
    val logger: cmg = cmg.k("com/google/android/mosey/network/MoseyShared")
}
