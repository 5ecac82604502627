/*
 * Splits a document range into ParagraphSpan children, each ending at a keep-on-page paragraph
 * whose line spacing equals level. Spans are built in the constructor and cached behind
 * rangesBuilt. getRangeCount and getRange rebuild them only after reset clears that flag.
 */
package unnamed;

import java.util.ArrayList;

public final class ParagraphRangeList extends DocumentRange
{
    public ArrayList<ParagraphSpan> ranges;
    public boolean rangesBuilt = false;
    public int level;

    public ParagraphRangeList(int startOffset, int endOffset, DocumentRange parent, int lineSpacing)
    {
        super(startOffset, endOffset, parent);

        level = lineSpacing;
        buildRanges();
    }


    @Override
    public int type()
    {
        return 5;
    }

    public int getRangeCount()
    {
        buildRanges();

        return ranges.size();
    }

    public ParagraphSpan getRange(int index)
    {
        buildRanges();

        return ranges.get(index);
    }

    public final void buildRanges()
    {
        if (rangesBuilt)
            return;

        ranges = new ArrayList<ParagraphSpan>();

        int numParagraphs = numParagraphs();

        int i = 0;

        // each span runs from its start paragraph to the next paragraph matching the level
        outer:
        while (true)
        {
            int start = i;

            while (i < numParagraphs)
            {
                DocumentRange range = getParagraph(start);
                Paragraph p = getParagraph(i);
                i++;

                // A span closes at the first matching paragraph and the next span starts after it;
                // paragraphs after the last match form no span. For level 2 with paragraphs 1 and
                // 4 matching out of five, spans cover 0–1 and 2–4; with no match the list is
                // empty.
                if (p.isKeepOnPage() && p.getLineSpacing() == level)
                {
                    ranges.add(new ParagraphSpan(range.getStartOffset(), p.getEndOffset(), this, level));
                    continue outer;
                }
            }

            rangesBuilt = true;
            return;
        }
    }

    @Override
    public void reset()
    {
        rangesBuilt = false;
    }
}
