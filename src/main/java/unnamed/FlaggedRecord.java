/*
 * A document range that also carries an ElementBlock plus weight and level values. Its italic,
 * bold, underline, strike, outline and pitch queries all forward to that block.
 */
package unnamed;

public final class FlaggedRecord extends DocumentRange {

    public ElementBlock font;
    public int weight;
    public int level;

    public FlaggedRecord(int start, int length, ParagraphSpan paragraph, int status, ElementBlock font, int weight, int level)
    {
        super( start, length, paragraph);
        this.font = font;
        this.weight = weight;
        this.level = level;
    }

    /**
     * Each style query dereferences font, so these calls need a non-null block.
     */
    public boolean isItalic()
    {
        return font.isItalic();
    }

    public byte getPitch()
    {
        return font.getPitch();
    }

    public int getLevel(){
        return level;
    }

    public boolean isBold()
    {
        return font.isBold();
    }

    public boolean isUnderline()
    {
        return font.isUnderline();
    }

    public boolean isStrike()
    {
        return font.isStrike();
    }

    public boolean isOutline()
    {
        return font.isOutline();
    }

}
