package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A container box of an MP4 and the children the location code looks at: udta containers and
 * meta boxes. Other children are skipped.
 */
public class BoxTree {
  public final BoxHeader header;
  public final List<Object> children = new ArrayList<>();

  public BoxTree(BoxHeader header, ByteBuffer payload) {
    this.header = header;
    while (true) {
      int start = payload.position();
      BoxHeader child = BoxHeader.parse(payload);
      if (child == null || child.size - child.headerSize > payload.remaining()) {
        break;
      }
      ByteBuffer childPayload = payload.slice();
      childPayload.limit((int) (child.size - child.headerSize));
      payload.position(start + (int) child.size);
      if ("udta".equals(child.fourcc)) {
        children.add(new UserDataAtom(child, childPayload));
      } else if ("meta".equals(child.fourcc)) {
        children.add(new MetaBox(child, childPayload, true));
      }
    }
  }

  /** The first child of the type that is an instance of the class, or null. */
  public static Object findFirst(BoxTree tree, Class<?> type, String fourcc) {
    return findFirstPath(tree, type, new String[] {fourcc});
  }

  /** The first box down the path of child types that is an instance of the class, or null. */
  public static Object findFirstPath(BoxTree tree, Class<?> type, String[] path) {
    Object current = tree;
    for (String fourcc : path) {
      if (!(current instanceof BoxTree)) {
        return null;
      }
      Object found = null;
      for (Object child : ((BoxTree) current).children) {
        BoxHeader childHeader =
            child instanceof BoxTree ? ((BoxTree) child).header : ((Box) child).header;
        if (childHeader.fourcc.equals(fourcc)) {
          found = child;
          break;
        }
      }
      current = found;
    }
    return type.isInstance(current) ? current : null;
  }
}
