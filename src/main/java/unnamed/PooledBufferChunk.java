package unnamed;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class PooledBufferChunk extends SubtitleData {
  /**
   * Must be set before recycle() is called, which uses it without a null check.
   */
  public SubtitleData.Recycler<PooledBufferChunk> recycler;
  public @Nullable ByteBuffer[] buffers;
  public @Nullable    int[] sizes;
  public   int     limit;
  public   int     size;
  public   int     offset;

  // Hands this chunk back to the recycler that owns it.
  @Override
  public void recycle() {
    recycler.release(this);
  }
}
