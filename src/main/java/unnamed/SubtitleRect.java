/*
 * Holds a subtitle region's four edge positions as shorts, a byte z-index and an enabled flag, all
 * set by the constructor.
 */
package unnamed;

public class SubtitleRect {
    public short leftPos;
    public short topPos;
    public short rightPos;
    public short bottomPos;
    public byte zIndex;
    public boolean enabled;

    public SubtitleRect(short leftPos, short topPos, short rightPos, short bottomPos, byte zIndex, boolean enabled) {
        this.leftPos = leftPos;
        this.topPos = topPos;
        this.rightPos = rightPos;
        this.bottomPos = bottomPos;
        this.zIndex = zIndex;
        this.enabled = enabled;
    }

    /**
     * Only enabled, right and bottom have getters; the other values are read through the public
     * fields.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public short getRightPos() {
        return rightPos;
    }

    public short getBottomPos() {
        return bottomPos;
    }
}
