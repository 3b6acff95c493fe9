/*
 * One extent of an item location, with a link back to its owner; only the offset can change later.
 */
package unnamed;

public final class ItemExtent {
  final ItemLocation owner;
  public final int index;
  public int offset;
  public final int length;
    public ItemExtent(ItemLocation owner, int index, int offset, int length) {
        this.owner = owner;
        this.index = index;
        this.offset = offset;
        this.length = length;
    }
}
