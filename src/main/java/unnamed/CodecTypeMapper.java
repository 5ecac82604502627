package unnamed;

import com.google.android.exoplayer2.util.Util;

/** Maps a format tag and bit depth to an encoding value, or 0 when unsupported. */
public final class CodecTypeMapper {

  public static int mapCodecType(int type, int value) {
    int codecType = 0;
    switch (type) {
      // Types 1 and 65534 share one lookup by bit depth.
      case 1:
      case 65534:
          codecType = Util.getPcmEncoding(value);
          break;
      case 3:
          // Type 3 maps only a value of 32, and any other value stays 0.
          if (value == 32) {
            codecType = 4;
          }
          break;
      default:
        codecType = 0;
        break;
    }
    return codecType;
  }
}
