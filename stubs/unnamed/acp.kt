package unnamed

/**
 * Stand-in for XMPCore's XMPNode as the app's embedded copy names it: [a_2] the name, [b] the
 * value, [g] the options, [h] the children, [k] adds a child, [n] removes one, [o] removes them
 * all, [q] tells whether there are any. The fields d, e, f ([XmpNodeBase]) are the node's cached
 * child, qualifier and parent links, which a merge resets.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
open class acp(name: String?, value: String?, private var options: acz?) : XmpNodeBase(), Cloneable {
  private val children = ArrayList<acp>()

  init {
    a_2 = name
    b = value
  }

  fun g(): acz = options ?: acz(0).also { options = it }

  fun h(): java.util.Iterator<Any?> = ArrayList<Any?>(children).iterator() as java.util.Iterator<Any?>

  fun k(child: acp) {
    children.add(child)
  }

  fun n(child: acp) {
    children.remove(child)
  }

  fun o() = children.clear()

  fun q(): Boolean = children.isNotEmpty()

  /** A deep copy: the node with copies of its children. */
  public override fun clone(): Any {
    val copy = acp(a_2, b, acz(0))
    copy.g().b(options)
    for (child in children) copy.k(child.clone() as acp)
    return copy
  }
}
