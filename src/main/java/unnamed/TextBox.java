/*
 * Text-box shape built on an escher container. The constructor sets type 6, sets both alignments
 * to 1, and reads the four insets and the wrap flag from the box container's properties. The text,
 * lock flag, rotation and alignments change only through setters, while the margins and wrap flag
 * keep the values read at construction.
 */
package unnamed;

public class TextBox extends EscherContainer {
    public short horizAlign;
    public boolean locked;
    public int rotation;
    /**
     * Empty styled text until setText replaces it.
     */
    public StyledText text = new StyledText("");
    public short vertAlign;
    public boolean wrapText;
    public int topMargin;
    public int leftMargin;
    public int bottomMargin;
    public int rightMargin;

    public void setLocked(boolean z) {
        this.locked = z;
    }

    public void setHorizAlign(short s) {
        this.horizAlign = s;
    }

    public void setVertAlign(short s) {
        this.vertAlign = s;
    }

    public void setText(TextContent textContent) {
        // The argument must be a StyledText, or this cast throws.
        StyledText styledText = (StyledText) textContent;
        // Text with no runs gets style 0 applied before it is stored; text that has runs is stored
        // as given.
        if (styledText.getRunCount() == 0) {
            styledText.applyStyle((short) 0);
        }
        this.text = styledText;
    }

    public StyledText getText() {
        return this.text;
    }

    public void setRotation(int i) {
        this.rotation = i;
    }

    public TextBox(BoxContainer boxContainer, ShapeLayer shapeLayer, LayerContext layerContext) {
        super(boxContainer, shapeLayer, layerContext);
        setType(6);
        this.horizAlign = (short) 1;
        this.vertAlign = (short) 1;
        // Each inset is rounded to the nearest int, so 2.5 becomes 3 and 2.4 becomes 2.
        this.leftMargin = Math.round(ShapeProps.getInsetLeft(boxContainer));
        this.topMargin = Math.round(ShapeProps.getInsetTop(boxContainer));
        this.rightMargin = Math.round(ShapeProps.getInsetRight(boxContainer));
        this.bottomMargin = Math.round(ShapeProps.getInsetBottom(boxContainer));
        this.wrapText = ShapeProps.isWrapText(boxContainer);
    }

    public boolean isLocked() {
        return this.locked;
    }

    public short getHorizAlign() {
        return this.horizAlign;
    }

    public short getVertAlign() {
        return this.vertAlign;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    public boolean isWrapText() {
        return this.wrapText;
    }
}
