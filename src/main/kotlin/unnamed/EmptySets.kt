package unnamed

/** kotlin.collections.EmptySet under the name the client contexts read it by. */
object EmptySets {
    @JvmField
    val EMPTY_SET: Set<Any?> = emptySet()
}
