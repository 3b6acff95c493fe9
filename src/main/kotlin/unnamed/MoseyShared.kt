package unnamed

/** The logger SharedHelpers.kt's Mosey helpers (full scan, controller, utilization) log through. */
object MoseyShared {
    @JvmField
    val logger: cmg = cmg.k("com/google/android/mosey/network/MoseyShared")

    /** The map SharedHelpers.kt's sharedMap reads; nothing in the tree puts anything in it. */
    @JvmField
    val lazyMap: dkf = dkf { emptyMap<Any, Any>() }
}
