/*
 * Holds an eight-entry color table with preset values and an eight-byte buffer. The constructor
 * fills the buffer through LittleEndian calls at offsets 0, 2 and 4, and the call at offset 2
 * receives sid.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * Record of type 0x7F0 holding eight colors.
 */
public final class ColorPalette extends AbstractLeafRecord {
    private static final long sid = 0x07f0;
    public int colorForeground;
    public int colorBackground;
    public int colorGrey;
    public int colorNone;

    public int colorBlue;
    public int colorLightBlue;
    public int colorLightYellow;
    public int colorGreyBlue;
    public byte[] data = new byte[8];

    public ColorPalette() {
        LittleEndian.IL丨丨l(data, 0, 16);
        LittleEndian.IL丨丨l(data, 2, (int) sid);
        LittleEndian.丨il(data, 4, 32);

        colorBackground = 0x00ffffff;
        colorForeground = 0x00000000;
        colorGrey = 0x00808080;
        colorNone = 0;
        colorBlue = 0x0099cc00;
        colorLightBlue = 0x00cc3333;
        colorLightYellow = 0x00ffcccc;
        colorGreyBlue = 0x00b2b2b2;

    }

    public int getColorLightYellow() {
        return colorLightYellow;
    }

    /**
     * Only the buffer is dropped; the color fields stay readable after release.
     */
    @Override
    public void release() {
        data = null;
    }

    /**
     * Get the color given by the colorIndex reference
     *
     * @param colorIndex index (0..7)
     * @return the color value
     */
    public int getColor(int colorIndex) {
        // Index order differs from field order: 0 is background and 1 is foreground, so
        // getColor(1) returns 0x00000000.
        int[] colors = {colorBackground, colorForeground, colorGrey, colorNone, colorBlue,
                colorLightBlue, colorLightYellow, colorGreyBlue};
        // Indexes outside 0..7 throw ArrayIndexOutOfBoundsException.
        return colors[colorIndex];
    }

    @Override
    public long getSid() {
        return sid;
    }
}
