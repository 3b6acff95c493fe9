/*
 * Immutable SendEvent that pairs a long target id with DeviceMetadata. Equality requires both the
 * id and the metadata to match, and the hash and text form are built from the same two fields.
 */
package unnamed;

public final class DiscoverRequestSuccessAction implements SendEvent {
   private final long targetId;
   private final DeviceMetadata metadata;

   public DiscoverRequestSuccessAction(long targetId, DeviceMetadata metadata) {
      super();
      this.targetId = targetId;
      this.metadata = metadata;
   }

   public final long getTargetId() {
      return this.targetId;
   }

   public final DeviceMetadata getMetadata() {
      return this.metadata;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DiscoverRequestSuccessAction)) {
         return false;
      } else {
         DiscoverRequestSuccessAction otherAction = (DiscoverRequestSuccessAction)other;
         // The id is compared first, so the metadata comparison runs only when the ids match.
         if (this.targetId != otherAction.targetId) {
            return false;
         } else {
            return Objects.equal(this.metadata, otherAction.metadata);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the id hash and the metadata hash with multiplier 31. For example, an id hash of
      // 5 and a metadata hash of 2 give 5*31+2 = 157.
      return FileNames.hash(this.targetId) * 31 + this.metadata.hashCode();
   }

   @Override
   public String toString() {
      return "DiscoverRequestSuccess(targetId=" + this.targetId + ", metadata=" + this.metadata + ')';
   }
}
