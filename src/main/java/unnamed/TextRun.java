package unnamed;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Holds the text of a run inside a slide show together with its style runs,
 * bullet information and hyperlinks.
 */
public final class TextRun {

	public TextLayout layout;
	public IndexedRecord hyperlink;
	public int indentLevel;
	public boolean plain;
	public TextCharsAtom plainSource;
	public ElementGroup bulletInfo;
	public SpanStyles spanProps;
	public RichTextRun[] runs;
	public StyleReferenceRecord owner;
	public SlideShowReader ruler;
	public RecordChild[] markers;
	public ByteTextSource textSource;
	public int cursor;

	public TextRun(StyleReferenceRecord ownerRecord, ByteTextSource source, TextLayout textLayout)
	{
		this(ownerRecord, source, null, textLayout);
	}

	public TextRun(StyleReferenceRecord ownerRecord, ByteTextSource source, TextCharsAtom atom, TextLayout textLayout)
	{
		super();
		cursor = -1;
		owner = ownerRecord;
		layout = textLayout;
		if (source != null)
		{
			textSource = source;
			plain = false;
		}
		else
		{
			plainSource = atom;
			plain = true;
		}
		String text = getNormalizedText();
		LinkedList starts = new LinkedList();
		LinkedList ends = new LinkedList();
		TextLayout current = layout;
		if (current != null)
		{
			current.reserve(text.length());
			starts = layout.getStarts();
			ends = layout.getEnds();
		}
		buildRuns(starts, ends, text);
	}

	public TextRun(StyleReferenceRecord ownerRecord, TextCharsAtom atom, TextLayout textLayout)
	{
		this(ownerRecord, null, atom, textLayout);
	}

	/**
	 * Sets the text for this text run.
	 */
	public void setText(String text)
	{
		writeText(text);
		RichTextRun first = runs[0];
		int index = 0;
		while (index < runs.length)
		{
			runs[index] = null;
			index++;
		}
		runs = new RichTextRun[1];
		runs[0] = first;
		if (layout != null)
		{
			LinkedList starts = layout.getStarts();
			while (starts.size() > 1)
				starts.removeLast();
			LinkedList ends = layout.getEnds();
			while (ends.size() > 1)
				ends.removeLast();
			runs[0].setText(text);
		}
		else
			runs[0] = new RichTextRun(this, 0, text.length());
	}


	public void setBulletInfo(ElementGroup info)
	{
		bulletInfo = info;
	}


	public void replaceRun(RichTextRun run, String text)
	{
		int runIndex = -1;
		int index = 0;
		while (index < runs.length)
		{
			if (run.equals(runs[index]))
				runIndex = index;
			index++;
		}
		if (runIndex == -1)
			throw new IllegalArgumentException("Supplied RichTextRun wasn\'t from this TextRun");
		ensureLayout();
		TextOffset startOffset = run.getStartOffset();
		TextOffset endOffset = run.getEndOffset();
		int length = text.length();
		if (runIndex == runs.length - 1)
		{
			length++;
		}
		if (run.isStartAdjusted())
		{
			int base = startOffset.getOffset() - run.getSpanLength();
			startOffset.setOffset(base + text.length());
		}
		else
			startOffset.setOffset(length);
		if (run.isEndAdjusted())
		{
			int base = endOffset.getOffset() - run.getSpanLength();
			endOffset.setOffset(base + text.length());
		}
		else
			endOffset.setOffset(length);
		StringBuffer buffer = new StringBuffer();
		int current = 0;
		while (current < runs.length)
		{
			int position = buffer.length();
			if (current != runIndex)
			{
				String runText = runs[current].getText();
				buffer.append(runText);
			}
			else
				buffer.append(text);
			if (current > runIndex)
				runs[current].shiftStart(position);
			current++;
		}
		writeText(buffer.toString());
	}


	public final void writeText(String text)
	{
		if (text.endsWith("\r"))
			text = text.substring(0, text.length() - 1);
		if (plain)
			plainSource.setText(text);
		else if (!ByteStrings.isSingleByte(text))
		{
			plainSource = new TextCharsAtom();
			plainSource.setText(text);
			RecordChild[] records = owner.getStyleRecord().getRecords();
			int index = 0;
			while (true)
			{
				if (index >= records.length)
					break;
				else if (records[index].equals(textSource))
				{
					records[index] = plainSource;
					break;
				}
				else
					index++;
				if (index >= records.length)
					break;
			}
			textSource = null;
			plain = true;
		}
		else
		{
			byte[] bytes = new byte[text.length()];
			ByteStrings.copyBytes(text, bytes, 0);
			textSource.setBytes(bytes);
		}
		if (markers != null)
		{
			int index = 0;
			while (true)
			{
				if (index >= markers.length)
					break;
				else
				{
					RecordChild marker = markers[index];
					if (marker instanceof ByteArrayRecord2)
					{
						ByteArrayRecord2 record = (ByteArrayRecord2)marker;
						if ((text.length() + 1) != record.getTotalLength())
							record.initRecord(text.length() + 1);
					}
					index++;
				}
			}
		}
	}


	public String getText()
	{
		if (plain)
			return plainSource.getText();
		return textSource.getText();
	}


	public void buildRuns(LinkedList starts, LinkedList ends, String text)
	{
		if ((starts.size() != 0) && (ends.size() != 0))
		{
			Vector runList = new Vector();
			int startIndex = 0;
			int endIndex = 0;
			// remaining length of the current start entry, then length of the emitted run
			int length = -1;
			// remaining length of the current end entry
			int endRemaining = -1;
			int next;
			for (int pos = 0; (pos <= text.length()) && (startIndex < starts.size()) && (endIndex < ends.size()); pos = next)
			{
				TextOffset start = (TextOffset)starts.get(startIndex);
				TextOffset end = (TextOffset)ends.get(endIndex);
				int startLength = start.getOffset();
				int endLength = end.getOffset();
				int first = ((length == -1) && (endRemaining == -1)) ? 1 : 0;
				if (length == -1)
				{
					length = startLength;
				}
				if (endRemaining == -1)
				{
					endRemaining = endLength;
				}
				boolean startAdjusted;
				boolean endAdjusted;
				int leftover = -1;
				if ((startLength != endLength) || (first == 0))
				{
					if (length >= startLength)
					{
						if (endRemaining < endLength)
						{
							if (length == endRemaining)
							{
								startIndex++;
								endIndex++;
								startAdjusted = false;
								endAdjusted = true;
								endRemaining = -1;
							}
							else if (endRemaining < length)
							{
								endIndex++;
								leftover = length - endRemaining;
								length = endRemaining;
								endRemaining = -1;
								startAdjusted = true;
								endAdjusted = true;
							}
							else
							{
								startIndex++;
								endRemaining -= length;
								startAdjusted = false;
								endAdjusted = true;
							}
						}
						else if (length >= endRemaining)
						{
							endIndex++;
							leftover = length - endRemaining;
							length = endRemaining;
							endRemaining = -1;
							startAdjusted = true;
							endAdjusted = false;
						}
						else
						{
							startIndex++;
							endRemaining -= length;
							startAdjusted = false;
							endAdjusted = true;
						}
					}
					else
					{
						if (length == endRemaining)
						{
							startIndex++;
							endIndex++;
							startAdjusted = true;
							endAdjusted = false;
							endRemaining = -1;
						}
						else if (length < endRemaining)
						{
							startIndex++;
							endRemaining -= length;
							startAdjusted = true;
							endAdjusted = true;
						}
						else
						{
							endIndex++;
							leftover = length - endRemaining;
							length = endRemaining;
							endRemaining = -1;
							startAdjusted = true;
							endAdjusted = false;
						}
					}
				}
				else
				{
					startIndex++;
					endIndex++;
					startAdjusted = false;
					endAdjusted = false;
					endRemaining = -1;
					length = endLength;
				}
				next = pos + length;
				if (next > text.length())
				{
					length--;
				}
				RichTextRun run = new RichTextRun(this, pos, length, start, end, startAdjusted, endAdjusted);
				runList.add(run);
				length = leftover;
			}
			runs = new RichTextRun[runList.size()];
			runList.copyInto(runs);
		}
		else
		{
			runs = new RichTextRun[1];
			runs[0] = new RichTextRun(this, 0, text.length());
		}
	}


	public RichTextRun[] getRuns()
	{
		return runs;
	}


	public void ensureLayout()
	{
		if (layout != null)
		{
			return;
		}
		layout = new TextLayout(getText().length() + 1);
		BaseNode styleRecord = owner.getStyleRecord();
		AbstractLeafRecord source = textSource;
		if (source == null)
		{
			source = plainSource;
		}
		styleRecord.apply(layout, source);
		if (runs.length != 1)
		{
			throw new IllegalStateException("Needed to add StyleTextPropAtom when had many rich text runs");
		}
		runs[0].initOffsets((TextOffset)layout.getStarts().get(0), (TextOffset)layout.getEnds().get(0), false, false);
	}


	public void clear()
	{
		ruler = null;
		spanProps = null;
		if (owner != null)
		{
			owner.release();
			owner = null;
		}
		if (textSource != null)
		{
			textSource.release();
			textSource = null;
		}
		if (plainSource != null)
		{
			plainSource.release();
			plainSource = null;
		}
		if (layout != null)
		{
			layout.release();
			layout = null;
		}
		if (hyperlink != null)
		{
			hyperlink.clear();
			hyperlink = null;
		}
		if (bulletInfo != null)
		{
			bulletInfo.release();
			bulletInfo = null;
		}
		if (runs != null)
		{
			RichTextRun[] allRuns = runs;
			int count = allRuns.length;
			int index = 0;
			while (index < count)
			{
				RichTextRun run = allRuns[index];
				run.release();
				index++;
			}
			runs = null;
		}
	}


	public int getIndentLevel()
	{
		return indentLevel;
	}


	public int getCount()
	{
		return owner.getRecordSize();
	}

	public int getCursor()
	{
		return this.cursor;
	}


	public RecordChild[] getMarkers()
	{
		return markers;
	}


	public int getBulletStart(int position)
	{
		if (bulletInfo != null)
		{
			int markerIndex = findMarkerIndex(position);
			if (markerIndex < 0)
			{
				return 0;
			}
			LinkedList children = bulletInfo.getChildren();
			if ((children != null) && (children.size() > 0) && (markerIndex < children.size()))
			{
				IndexCounter counter = (IndexCounter)children.get(markerIndex);
				if (counter != null)
				{
					return counter.getCount();
				}
			}
		}
		return 0;
	}


	public void setRuler(SlideShowReader reader)
	{
		ruler = reader;
		if (runs != null)
		{
			int index = 0;
			while (index < runs.length)
			{
				runs[index].setRuler(ruler);
				index++;
			}
		}
	}


	public IndexedRecord getHyperlink()
	{
		if ((hyperlink == null) && (markers != null))
		{
			int index = 0;
			while (index < markers.length)
			{
				RecordChild marker = markers[index];
				if (marker instanceof IndexedRecord)
				{
					hyperlink = ((IndexedRecord)marker);
					break;
				}
				index++;
			}
		}
		return hyperlink;
	}


	public String normalizeNewlines(String text)
	{
		return text.replaceAll("\\r?\\n", "\r");
	}


	public ExternalLinkInfo[] getHyperlinks()
	{
		return ExternalLinkInfo.extractEntries(this);
	}


	public RichTextRun runAt(int position)
	{
		int index = 0;
		while (index < runs.length)
		{
			int start = runs[index].getStart();
			int end = runs[index].getEnd();
			if ((position >= start) && (position < end))
			{
				return runs[index];
			}
			index++;
		}
		return null;
	}


	public String getNormalizedText()
	{
		String text = getText();
		text = text.replace('\r', '\n');
		text = text.replace('\u000b', '\n');
		return text;
	}


	public void setCursor(int value)
	{
		cursor = value;
	}


	public SpanStyles getSpanProps()
	{
		return spanProps;
	}


	public int findMarkerIndex(int position)
	{
		if (markers != null)
		{
			int index = 0;
			while (index < markers.length)
			{
				RecordChild marker = markers[index];
				if (marker instanceof TextLayout)
				{
					TextLayout markerLayout = (TextLayout)marker;
					if (markerLayout != null)
					{
						return markerLayout.findIndex(position);
					}
				}
				index++;
			}
		}
		return -1;
	}


	public int getBulletType(int position)
	{
		if (bulletInfo != null)
		{
			int markerIndex = findMarkerIndex(position);
			if (markerIndex < 0)
			{
				return -1;
			}
			LinkedList children = bulletInfo.getChildren();
			if ((children != null) && (children.size() > 0) && (markerIndex < children.size()))
			{
				IndexCounter counter = (IndexCounter)children.get(markerIndex);
				if (counter != null)
				{
					return counter.getLastIndex();
				}
			}
		}
		return -1;
	}


	public void setIndentLevel(int level)
	{
		indentLevel = level;
	}


	public void setSpanProps(SpanStyles props)
	{
		spanProps = props;
	}


	public void setTextNormalized(String text)
	{
		setText(normalizeNewlines(text));
	}

}
