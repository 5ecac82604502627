/*
 * Represents one paragraph as a document range clipped to the overlap of a parent range and a
 * paragraph source. It keeps the properties the source resolves against the document's style
 * sheet, plus borders and level. Most getters read straight from properties.
 */
package unnamed;

public class Paragraph extends DocumentRange
    implements Cloneable
{
    public TaggedByteBuffer properties;
    public ByteSource borders;
    public short level;

    public Paragraph(ParagraphSource paragraphSource, DocumentRange range)
    {
        // Start is the larger and end the smaller of the two spans' bounds: a parent range [10,
        // 50) and a source from 30 to 80 give [30, 50).
        super(Math.max(range._start, paragraphSource.getStart()), Math.min(range._end, paragraphSource.getEnd()), range) ;

        // Properties are resolved against the style sheet of _doc, the document inherited from
        // DocumentRange.
        this.properties = paragraphSource.getParagraphProperties(this._doc.getStyleSheet());
        this.borders = paragraphSource.getBorders();
        this.level = paragraphSource.getLevel();
    }

    public Paragraph(ParagraphSource paragraphSource, DocumentRange range, int startAt)
    {
        // Same clipping, but startAt replaces the source's own start: range [10, 50), startAt 25
        // and source end 80 give [25, 50).
        super(Math.max(range._start, startAt), Math.min(range._end, paragraphSource.getEnd()), range) ;

        this.properties = paragraphSource.getParagraphProperties(this._doc.getStyleSheet());
        this.borders = paragraphSource.getBorders();
        this.level = paragraphSource.getLevel();
    }

    public int getFirstLineIndent()
    {
        return this.properties.getFirstLineIndent();
    }

    public int getLeftIndent()
    {
        return this.properties.getLeftIndent();
    }

    public short getJustification()
    {
        return this.properties.getJustification();
    }

    public int getRightIndent()
    {
        return this.properties.getRightIndent();
    }

    public int getSpaceBefore()
    {
        return this.properties.getSpaceBefore();
    }

    public int getSpaceAfter()
    {
        return this.properties.getSpaceAfter();
    }

    public CharacterProperties getCharacterProperties()
    {
        return this.properties.getCharacterProperties();
    }

    public boolean isInTable()
    {
        return this.properties.isInTable();
    }
    
    public boolean isKeepOnPage()
    {
    	return this.properties.isKeepLinesTogether() || this.properties.isKeepWithNext();
    }

    @Override
    public int type()
    {
        return 0;
    }

    public int getLineSpacing()
    {
        return this.properties.getLineSpacing();
    }

    public int getLineSpacingType()
    {
        return this.properties.getLineSpacingType();
    }

    public int getStyleIndex()
    {
        return this.properties.getStyleIndex();
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException
    {
        Paragraph result = (Paragraph)super.clone();
        result.properties = ((TaggedByteBuffer)this.properties.clone());
        // The copy gets a new ByteSource(0) instead of sharing or copying borders, while
        // properties are deep-copied.
        result.borders = new ByteSource(0);
        return result;
    }

    public int getTabStopCount() {
        return this.properties.getTabStopCount();
    }

    public boolean isPageBreakBefore() {
        return this.properties.isPageBreakBefore();
    }

    public int getLevel()
    {
        // Reads the level from properties, not from the level field the constructor took from the
        // source.
        return this.properties.getLevel();
    }

    @Override
    public String toString() {
        return "Paragraph [" + getStartOffset() + "; " + getEndOffset() + ")";
    }
}
