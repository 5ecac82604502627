package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parser of script tags in FLV containers.
 */
public final class ScriptTagPayloadReader extends TagPayloadReader {

  public long durationUs;
  public long[] keyframeTimesUs;
  public long[] keyframePositionsUs;

  public ScriptTagPayloadReader() {
    super(new NoOpTrackOutput());
    // Unset duration.
    durationUs = -9223372036854775807L;
    keyframeTimesUs = new long[0];
    keyframePositionsUs = new long[0];
  }

  @Override
  public boolean parseHeader(AmfReader data) {
    return true;
  }

  @Override
  public boolean parseTagPayload(AmfReader data, long timeUs) {
    int nameType = readAmfType(data);
    if (nameType != 2) {
      // Should never happen.
      return false;
    }
    String name = readString(data);
    if (!"onMetaData".equals(name)) {
      // We only care about the metadata.
      return false;
    }
    if (data.bytesLeft() == 0) {
      // We can't read the next type.
      return false;
    }
    int type = readAmfType(data);
    if (type != 8) {
      // Should never happen.
      return false;
    }
    Map<String, Object> metadata = readEcmaArray(data);
    Object durationMeta = metadata.get("duration");
    if (durationMeta instanceof Double) {
      double duration = (Double) durationMeta;
      // Zero or negative durations keep the unset value. Seconds become microseconds: 12.5 becomes
      // 12500000.
      if (duration > 0.0) {
        this.durationUs = (long) (duration * 1E06);
      }
    }
    Object keyFrameMetadata = metadata.get("keyframes");
    if (keyFrameMetadata instanceof Map) {
      @SuppressWarnings("unchecked")
      Map<String, Object> keyFrameMetadataMap = (Map<String, Object>) keyFrameMetadata;
      Object positions = keyFrameMetadataMap.get("filepositions");
      Object times = keyFrameMetadataMap.get("times");
      if (positions instanceof List && times instanceof List) {
        @SuppressWarnings("unchecked")
        List<Double> positionsList = (List<Double>) positions;
        @SuppressWarnings("unchecked")
        List<Double> timesList = (List<Double>) times;
        // Lists of unequal length are cut to the shorter one. For example, 10 times and 8
        // positions give 8 entries.
        int positionCount = Math.min(timesList.size(), positionsList.size());
        keyframeTimesUs = new long[positionCount];
        keyframePositionsUs = new long[positionCount];
        for (int i = 0; i < positionCount; i++) {
          Object time = timesList.get(i);
          Object position = positionsList.get(i);
          // Any non-Double entry empties both arrays, so they never hold partial data. A duration
          // already stored is kept.
          if (!(time instanceof Double && position instanceof Double)) {
            keyframeTimesUs = new long[0];
            keyframePositionsUs = new long[0];
            return false;
          }
          keyframeTimesUs[i] = (long) ((Double) time * 1E06);
          // Positions are truncated to a whole number but not scaled, unlike the times.
          keyframePositionsUs[i] = ((Double) position).longValue();
        }
      }
    }
    return false;
  }

  /**
   * @param data The data to extract from.
   * @return The extracted type.
   */
  public static int readAmfType(AmfReader data) {
    // Read unsigned, so the type is always in 0 to 255.
    return data.readUnsignedByte();
  }

  /**
   * @param data The data to extract from.
   * @return The extracted boolean.
   */
  public static Boolean readBool(AmfReader data) {
    // Only the byte value 1 gives true; every other value gives false.
    return data.readUnsignedByte() == 1;
  }

  /**
   * @param data The data to extract from.
   * @return The extracted double.
   */
  public static Double readDouble(AmfReader data) {
    return Double.longBitsToDouble(data.readLong());
  }

  /**
   * @param data The data to extract from.
   * @return The extracted String.
   */
  public static String readString(AmfReader data) {
    // The 16-bit length prefix is followed by that many bytes. Position is captured before skip()
    // moves past them. The bytes are decoded with the platform default charset.
    int size = data.readUnsignedShort();
    int position = data.getPosition();
    data.skip(size);
    return new String(data.getData(), position, size);
  }

  /**
   * @param data The data to extract from.
   * @param type The type of the element to extract.
   * @return The extracted element. Can be null if an unknown type was found.
   */
  @Nullable
  public static Object readAmfData(AmfReader data, int type) {
    // Unknown type codes return null without reading further bytes.
    switch (type) {
      case 0:
        return readDouble(data);
      case 1:
        return readBool(data);
      case 2:
        return readString(data);
      case 3:
        return readObject(data);
      case 8:
        return readEcmaArray(data);
      case 0xA:
        return readStrictArray(data);
      case 0xB:
        return readDate(data);
      default:
        return null;
    }
  }

  /**
   * @param data The data to extract from.
   * @return The extracted Map.
   */
  public static HashMap<String, Object> readObject(AmfReader data) {
    HashMap<String, Object> array = new HashMap<>();
    while (true) {
      // Loops until a type byte of 9. The key read just before that marker is discarded.
      String key = readString(data);
      int type = readAmfType(data);
      if (type == 9) {
        break;
      }
      Object value = readAmfData(data, type);
      // Values of unknown type are left out of the map.
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  /**
   * @param data The data to extract from.
   * @return The extracted Map.
   */
  public static HashMap<String, Object> readEcmaArray(AmfReader data) {
    int count = data.readUnsignedIntAsInt();
    // Capacity is capped by the remaining bytes, so a huge declared count cannot force a huge
    // allocation.
    HashMap<String, Object> array = new HashMap<>(Math.min(count, data.bytesLeft()));
    for (int i = 0; i < count; i++) {
      String key = readString(data);
      Object value = readAmfData(data, readAmfType(data));
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  /**
   * @param data The data to extract from.
   * @return The extracted Date.
   */
  public static Date readDate(AmfReader data) {
    // The double is truncated to whole milliseconds for Date.
    Date date = new Date((long) readDouble(data).doubleValue());
    // Skip the two bytes that follow the date value.
    data.skip(2);
    return date;
  }

  /**
   * @param data The data to extract from.
   * @return The extracted List.
   */
  public static ArrayList<Object> readStrictArray(AmfReader data) {
    int count = data.readUnsignedIntAsInt();
    // Same cap as in readEcmaArray. Unknown-type elements are dropped, so the list may be shorter
    // than count.
    ArrayList<Object> array = new ArrayList<>(Math.min(count, data.bytesLeft()));
    for (int i = 0; i < count; i++) {
      Object value = readAmfData(data, readAmfType(data));
      if (value != null) {
        array.add(value);
      }
    }
    return array;
  }

  /**
   * Returns the field itself, not a copy; changes made by the caller affect this reader.
   */
  public long[] getKeyframePositionsUs() {
    return keyframePositionsUs;
  }

  /**
   * Returns the duration defined in the metadata, in microseconds, or the unset value if the
   * duration is not defined.
   */
  public long getDurationUs() {
    return durationUs;
  }

  public long[] getKeyframeTimesUs() {
    return keyframeTimesUs;
  }
}
