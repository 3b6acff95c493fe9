/*
 * Immutable SendEvent that holds a single long target id. Equality, hash and text form all depend
 * on that id alone.
 */
package unnamed;

public final class EjectFromTombstoneAction implements SendEvent {
   private final long targetId;

   public EjectFromTombstoneAction(long targetId) {
      super();
      this.targetId = targetId;
   }

   public final long getTargetId() {
      return this.targetId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EjectFromTombstoneAction)) {
         return false;
      } else {
         EjectFromTombstoneAction otherAction = (EjectFromTombstoneAction)other;
         return this.targetId == otherAction.targetId;
      }
   }

   @Override
   public int hashCode() {
      // The hash depends only on targetId, so actions with equal ids, which equals treats as
      // equal, also get equal hashes.
      return FileNames.hash(this.targetId);
   }

   @Override
   public String toString() {
      return "EjectFromTombstone(targetId=" + this.targetId + ')';
   }
}
