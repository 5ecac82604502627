/*
 * Builds a fixed palette of indexed colors, in which each nested subclass pins one palette index
 * to one RGB triple. values() creates a new instance of every subclass, and buildIndexTable keys
 * those instances first by getIndex() and then by an optional reflective index2 field.
 * getColorsByIndex() builds that table once and caches a read-only view in the shared static
 * colorsByIndex. The base class answers like Color8, with index 8 and black, but values() never
 * lists it, so it never enters the table. Indices 8 to 26, 28 to 31 and 40 to 63 are present; 27
 * and 32 to 39 have no entry.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

public class IndexedColor  
{
  /**
   * Holds the cached index-to-color map; it stays null until the first getColorsByIndex() call,
   * and later calls return that same map object.
   */
  public static Map<Integer, IndexedColor> colorsByIndex;

    /**
     * 获取所有颜色
     * @return colorsByIndex
     */
  public static final Map<Integer, IndexedColor> getColorsByIndex() {
    if (colorsByIndex == null) {
      Hashtable<Integer, IndexedColor> temp = buildIndexTable();
      // Because of the unmodifiable view, put or remove throw UnsupportedOperationException, and
      // since nothing else references the Hashtable, the cached map cannot change afterwards.
      colorsByIndex = Collections.unmodifiableMap(temp);
    }
    return colorsByIndex;
  }

  /**
   * The base instance reports index 8, the same as Color8; this causes no clash in buildIndexTable
   * because values() never includes a plain IndexedColor.
   */
  public short getIndex()
  {
    return 8;
  }

  /**
   * Returns Color8's shared static array itself, so the base class reads as (0, 0, 0); callers
   * must not write into it, since every holder of that color sees the same array.
   */
  public short[] getRgb() {
    return Color8.rgb;
  }

  public static Hashtable<Integer, IndexedColor> buildIndexTable()
  {
    // Each values() call constructs new instances, so the entries here are different objects from
    // those a later values() call returns; compare colors by index, not by identity.
    IndexedColor[] values = values();
    // Initial capacity is one and a half times the entry count: with the 47 shown colors, 47 * 3 /
    // 2 = 70 by integer division. With Hashtable's default 0.75 load factor that leaves room for
    // 52 entries, so all 47 fit without a rehash.
    Hashtable<Integer, IndexedColor> result = new Hashtable<>(values.length * 3 / 2);
    int i = 0; for (int n = values.length; i < n; ++i) {
      IndexedColor color = values[i];
      // First pass: each color is keyed by its primary index, boxed from the short that getIndex()
      // returns.
      Integer index1 = Integer.valueOf(color.getIndex());
      if (!(result.containsKey(index1))) {
        result.put(index1, color);
      } else {
        IndexedColor other = result
          .get(index1);
        // Two classes claiming one index abort the whole build. For example, if another class also
        // returned 8, the message would name Color8 first and the later class second.
        // getColorsByIndex() would then leave colorsByIndex null and throw again on every call.
        throw new RuntimeException("Dup color index (" + index1 + ") for colors (" + 
          other.getClass().getName() + "),(" + 
          color.getClass().getName() + ")");
      }
    }
    // The second pass runs only after every primary index is in place, so a secondary key is
    // written after, and can replace, any primary entry.
    i = 0; for (int n = values.length; i < n; ++i) {
      IndexedColor color = values[i];
      Integer index2 = null;
      // getDeclaredField sees only fields declared directly on the runtime subclass, not inherited
      // ones. None of the shown subclasses declares index2, so for them the lookup throws
      // NoSuchFieldException and this pass adds nothing.
      try { Field field = color.getClass().getDeclaredField("index2");
        // A found field must hold a Short (Field.get boxes a short field), or the cast throws an
        // uncaught ClassCastException. A field this code may not read raises
        // IllegalAccessException, which is rethrown unchecked below.
        index2 = Integer.valueOf(((Short)field.get(color)).intValue()); } catch (NoSuchFieldException e) {
        index2 = null; } catch (IllegalArgumentException e) {
        throw new RuntimeException(e);
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }
      if (index2 != null) {
        result.containsKey(index2);
        // Unlike the first pass, put here replaces any existing entry, so a secondary index equal
        // to another color's primary index would remap that key to this color.
        result.put(index2, color);
      }
    }
    return result;
  }

  /**
   * Lists one new instance of each of the 47 nested color classes; a subclass left out of this
   * array never appears in the index table. Array order only decides which class the
   * duplicate-index error names first.
   */
  public static IndexedColor[] values() {  return new IndexedColor[] { new Color8(), new Color60(), new Color59(), new Color58(), new Color56(), new Color18(), new Color62(), new Color63(), new Color53(), new Color19(), new Color17(), new Color21(), new Color12(), new Color54(), new Color23(), new Color10(), new Color52(), new Color50(), new Color57(), new Color49(), new Color48(), new Color20(), new Color55(), new Color14(), new Color51(), new Color13(), new Color11(), new Color15(), new Color16(), new Color40(), new Color61(), new Color22(), new Color45(), new Color43(), new Color42(), new Color41(), new Color44(), new Color46(), new Color9(), new Color24(), new Color26(), new Color25(), new Color28(), new Color29(), new Color30(), new Color31(), new Color47() }; }

  
  /**
   * Every nested class follows one pattern. It has a public static rgb array of red, green and
   * blue values from 0 to 255, held as short because Java's signed byte cannot store 128 to 255.
   * getIndex() and getRgb() return its fixed index and that array.
   */
  public static final class Color60 extends IndexedColor
  {
    public static final short[] rgb = { 153, 51, 0 };

    @Override
    public short getIndex()
    {
      return 60;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  /**
   * Color59 is the only nested color class not declared final, so it alone can be subclassed; a
   * subclass that kept this getIndex() and was added to values() would collide on index 59.
   */
  public static class Color59 extends IndexedColor {
    public static final short[] rgb = { 51, 51, 0 };

    @Override
    public short getIndex() {
      return 59;
    }

    @Override
    public short[] getRgb()
    {
      return rgb;
    } }

  public static final class Color58 extends IndexedColor { public static final short[] rgb = { 0, 51, 0 };

    @Override
    public short getIndex() {
      return 58;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color56 extends IndexedColor { public static final short[] rgb = { 0, 51, 102 };

    @Override
    public short getIndex() {
      return 56;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color18 extends IndexedColor { public static final short[] rgb = { 0, 0, 128 };

    @Override
    public short getIndex() {
      return 18;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color62 extends IndexedColor { public static final short[] rgb = { 51, 51, 153 };

    @Override
    public short getIndex() {
      return 62;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color63 extends IndexedColor { public static final short[] rgb = { 51, 51, 51 };

    @Override
    public short getIndex() {
      return 63;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color53 extends IndexedColor { public static final short[] rgb = { 255, 102, 0 };

    @Override
    public short getIndex() {
      return 53;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color19 extends IndexedColor { public static final short[] rgb = { 128, 128, 0 };

    @Override
    public short getIndex() {
      return 19;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color17 extends IndexedColor { public static final short[] rgb = { 0, 128, 0 };

    @Override
    public short getIndex() {
      return 17;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color21 extends IndexedColor { public static final short[] rgb = { 0, 128, 128 };

    @Override
    public short getIndex() {
      return 21;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color12 extends IndexedColor { public static final short[] rgb = { 0, 0, 255 };

    @Override
    public short getIndex() {
      return 12;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color54 extends IndexedColor { public static final short[] rgb = { 102, 102, 153 };

    @Override
    public short getIndex() {
      return 54;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color23 extends IndexedColor { public static final short[] rgb = { 128, 128, 128 };

    @Override
    public short getIndex() {
      return 23;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color10 extends IndexedColor { public static final short[] rgb = { 255, 0, 0 };

    @Override
    public short getIndex() {
      return 10;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color52 extends IndexedColor { public static final short[] rgb = { 255, 153, 0 };

    @Override
    public short getIndex() {
      return 52;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color50 extends IndexedColor { public static final short[] rgb = { 153, 204, 0 };

    @Override
    public short getIndex() {
      return 50;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color57 extends IndexedColor { public static final short[] rgb = { 51, 153, 102 };

    @Override
    public short getIndex() {
      return 57;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color49 extends IndexedColor { public static final short[] rgb = { 51, 204, 204 };

    @Override
    public short getIndex() {
      return 49;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color48 extends IndexedColor { public static final short[] rgb = { 51, 102, 255 };

    @Override
    public short getIndex() {
      return 48;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color20 extends IndexedColor { public static final short[] rgb = { 128, 0, 128 };

    @Override
    public short getIndex() {
      return 20;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color55 extends IndexedColor { public static final short[] rgb = { 150, 150, 150 };

    @Override
    public short getIndex() {
      return 55;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color14 extends IndexedColor { public static final short[] rgb = { 255, 0, 255 };

    @Override
    public short getIndex() {
      return 14;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color51 extends IndexedColor { public static final short[] rgb = { 255, 204, 0 };

    @Override
    public short getIndex() {
      return 51;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color13 extends IndexedColor { public static final short[] rgb = { 255, 255, 0 };

    @Override
    public short getIndex() {
      return 13;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color11 extends IndexedColor { public static final short[] rgb = { 0, 255, 0 };

    @Override
    public short getIndex() {
      return 11;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color15 extends IndexedColor { public static final short[] rgb = { 0, 255, 255 };

    @Override
    public short getIndex() {
      return 15;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color16 extends IndexedColor { public static final short[] rgb = { 128, 0, 0 };

    @Override
    public short getIndex() {
      return 16;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  /**
   * No class returns 32 through 39; Color40 starts the upper run that continues unbroken to
   * Color63.
   */
  public static final class Color40 extends IndexedColor { public static final short[] rgb = { 0, 204, 255 };

    @Override
    public short getIndex() {
      return 40;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color61 extends IndexedColor { public static final short[] rgb = { 153, 51, 102 };

    @Override
    public short getIndex() {
      return 61;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color22 extends IndexedColor { public static final short[] rgb = { 192, 192, 192 };

    @Override
    public short getIndex() {
      return 22;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color45 extends IndexedColor { public static final short[] rgb = { 255, 153, 204 };

    @Override
    public short getIndex() {
      return 45;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color43 extends IndexedColor { public static final short[] rgb = { 255, 255, 153 };

    @Override
    public short getIndex() {
      return 43;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color42 extends IndexedColor { public static final short[] rgb = { 204, 255, 204 };

    @Override
    public short getIndex() {
      return 42;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color41 extends IndexedColor { public static final short[] rgb = { 204, 255, 255 };

    @Override
    public short getIndex() {
      return 41;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color44 extends IndexedColor { public static final short[] rgb = { 153, 204, 255 };

    @Override
    public short getIndex() {
      return 44;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color46 extends IndexedColor { public static final short[] rgb = { 204, 153, 255 };

    @Override
    public short getIndex() {
      return 46;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color9 extends IndexedColor { public static final short[] rgb = { 255, 255, 255 };

    @Override
    public short getIndex() {
      return 9;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color24 extends IndexedColor { public static final short[] rgb = { 153, 153, 255 };

    @Override
    public short getIndex() {
      return 24;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color26 extends IndexedColor { public static final short[] rgb = { 255, 255, 204 };

    @Override
    public short getIndex() {
      return 26;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  /**
   * Color25's (127, 0, 0) differs from Color16's (128, 0, 0) by one unit of red, so the two look
   * nearly identical but sit at different indices, and only an exact RGB match tells them apart.
   */
  public static final class Color25 extends IndexedColor { public static final short[] rgb = { 127, 0, 0 };

    @Override
    public short getIndex() {
      return 25;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  /**
   * No class returns 27, so the table has no key 27 and get(27) returns null.
   */
  public static final class Color28 extends IndexedColor { public static final short[] rgb = { 102, 0, 102 };

    @Override
    public short getIndex() {
      return 28;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color29 extends IndexedColor { public static final short[] rgb = { 255, 128, 128 };

    @Override
    public short getIndex() {
      return 29;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color30 extends IndexedColor { public static final short[] rgb = { 0, 102, 204 };

    @Override
    public short getIndex() {
      return 30;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    } }

  public static final class Color31 extends IndexedColor { public static final short[] rgb = { 204, 204, 255 };

    @Override
    public short getIndex() {
      return 31;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    }
  }

  public static final class Color47 extends IndexedColor { public static final short[] rgb = { 255, 204, 153 };

    @Override
    public short getIndex() {
      return 47;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    }
  }

  /**
   * Color8 shares the base class's index, and its rgb array is the one the base getRgb() returns,
   * so a plain IndexedColor and Color8 report identical values, though only Color8 is in the
   * table.
   */
  public static final class Color8 extends IndexedColor { public static final short[] rgb = { 0, 0, 0 };

    @Override
    public short getIndex() {
      return 8;
    }

    @Override
    public short[] getRgb() {
      return rgb;
    }
  } }
