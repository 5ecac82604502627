/*
 * Immutable key made of an id, two formats and two indices, used for value equality. The
 * constructor requires a non-empty id and non-null formats, and allows at most one non-zero index.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TrackKey {
   public final String id;
   public final com.google.android.exoplayer2.ILu4e28u4e28l primaryFormat;
   public final com.google.android.exoplayer2.ILu4e28u4e28l secondaryFormat;
   public final int primaryIndex;
   public final int secondaryIndex;

   public TrackKey(
      String id,
      com.google.android.exoplayer2.ILu4e28u4e28l primaryFormat,
      com.google.android.exoplayer2.ILu4e28u4e28l secondaryFormat,
      int primaryIndex,
      int secondaryIndex
   ) {
      // At least one index must be zero; for example, (0, 3) passes and (2, 3) is rejected.
      Checks.checkArgument(primaryIndex == 0 || secondaryIndex == 0);
      this.id = Checks.checkNotEmpty(id);
      this.primaryFormat = Checks.checkNotNull(primaryFormat);
      this.secondaryFormat = Checks.checkNotNull(secondaryFormat);
      this.primaryIndex = primaryIndex;
      this.secondaryIndex = secondaryIndex;
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (this == o) {
         return true;
      } else if (o != null && TrackKey.class == o.getClass()) {
         TrackKey trackKey = (TrackKey)o;
         return this.primaryIndex == trackKey.primaryIndex
            && this.secondaryIndex == trackKey.secondaryIndex
            && this.id.equals(trackKey.id)
            && this.primaryFormat.equals(trackKey.primaryFormat)
            && this.secondaryFormat.equals(trackKey.secondaryFormat);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The hash is built from the same five fields that equals compares, so equal keys always
      // produce equal hashes.
      int result = 17;
      result = 31 * result + this.primaryIndex;
      result = 31 * result + this.secondaryIndex;
      result = 31 * result + this.id.hashCode();
      result = 31 * result + this.primaryFormat.hashCode();
      return 31 * result + this.secondaryFormat.hashCode();
   }
}
