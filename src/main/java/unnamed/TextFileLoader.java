/*
 * Loads a plain text file into a DefaultTextModel as one TextNode per line, under a header chunk
 * that spans the whole text. getModel builds and caches the model, and reads the file only when a
 * charset name is set. readFileIntoModel moves charOffset forward as each piece is added, so each
 * node starts where the previous one ended. searchContent scans any file line by line for a
 * substring.
 */
package unnamed;

import doc.reader.core.model.element.Chunk;
import doc.reader.core.model.element.ChunkHeader;
import doc.reader.core.model.element.PropertyMap;
import doc.reader.core.model.element.TextChunk;
import doc.reader.core.model.element.TextModel;
import doc.reader.core.model.element.TextNode;
import doc.reader.core.system.AbstractFileTask;
import doc.reader.core.system.DataSource2;
import doc.reader.core.text.document.DefaultTextModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TextFileLoader extends AbstractFileTask
{

	public String charsetName;
	public String filePath;
	public TextModel textModel;
	/**
	 * Running character position; the header chunk spans from its value before reading to its
	 * value after.
	 */
	public long charOffset;

	public TextFileLoader(DataSource2 control, String filePath, String charsetName)
	{
		this.control = control;
		this.filePath = filePath;
		this.charsetName = charsetName;
	}

	@Override
	public void dispose()
	{
		// Fields are released only when isReaderFinish() reports true; otherwise the call does
		// nothing.
		if (isReaderFinish())
		{
			textModel = null;
			filePath = null;
			control = null;
		}
	}


	@Override
	public Object getModel() throws IOException
	{
		// The cached model is returned as is, so the file is read at most once while the model is
		// kept.
		if (textModel != null)
		{
			return textModel;
		}

		textModel = new DefaultTextModel();
		// Without a charset the model is returned empty.
		if (charsetName != null)
		{
			readFileIntoModel();
		}

		return textModel;
	}

	public void readFileIntoModel() throws IOException
	{
		Chunk hChunk = new ChunkHeader();
		PropertyMap props = (PropertyMap) hChunk.attributes;
		// A4 page size and margins, in twips
		props.set((short) 8192, 11906);
		props.set((short) 8193, 16838);
		props.set((short) 8194, 1800);
		props.set((short) 8195, 1800);
		props.set((short) 8196, 1440);
		props.set((short) 8197, 1440);
		// The header ends at the final charOffset, which is set once reading stops.
		hChunk.startOffset = charOffset;

		File file = new File(filePath);
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
		for (String line; ; )
		{
			// A null read still passes while charOffset is 0, so an empty file gets one "\n" node;
			// charOffset is then 1 and the next null ends the loop. Setting abortReader also ends
			// it.
			if (((line = br.readLine()) != null || charOffset == 0) && !abortReader)
			{
				if (line == null)
				{
					line = "\n";
				}
				else
				{
					line += "\n";
				}
				// Each tab becomes one space, so line length stays the same.
				line = line.replace('\t', ' ');
				int len = line.length();

				// Long lines are split into overlapping pieces
				if (len > 500)
				{
					// The first piece is 200 chars and each later one 100, with the last cut at
					// len, and each piece gains its own "\n"; e.g. len 550 gives 0-200, 200-300,
					// 300-400, 400-500 and 500-550, and charOffset grows by 555.
					int start = 0;
					int end = 200;
					for (; ; )
					{
						String subline = line.substring(start, end);
						subline += "\n";
						TextNode textNode = new TextNode();
						textNode.startOffset = charOffset;
						Chunk tChunk = new TextChunk(subline);
						tChunk.startOffset = charOffset;
						charOffset += subline.length();
						tChunk.endOffset = charOffset;
						textNode.children.append(tChunk);
						textNode.endOffset = charOffset;
						textModel.addNode(textNode, 0L);

						if (end == len)
						{
							break;
						}

						start = end;
						end += 100;

						if (end > len)
						{
							end = len;
						}

					}
				}
				else
				{
					TextNode textNode = new TextNode();
					textNode.startOffset = charOffset;
					Chunk tChunk = new TextChunk(line);
					tChunk.startOffset = charOffset;
					charOffset += line.length();
					tChunk.endOffset = charOffset;
					textNode.children.append(tChunk);
					textNode.endOffset = charOffset;
					textModel.addNode(textNode, 0L);
				}
			}
			else
			{
				// The reader is closed only on this path, and the header chunk is added after all
				// the text nodes.
				br.close();
				hChunk.endOffset = charOffset;
				textModel.addChunk(hChunk);
				break;
			}
		}

	}

	@Override
	public boolean searchContent(final File f, String searchText) throws IOException
	{
		// Decodes with the platform default charset, not charsetName; the finally block closes the
		// reader even when a match returns early.
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
		try
		{
			for (String line; (line = br.readLine()) != null; )
			{
				// The search looks at one line at a time, so text split across a line break is
				// never found.
				if (line.indexOf(searchText) >= 0)
				{
					return true;
				}
			}
		}
		finally
		{
			br.close();
		}

		return false;
	}
}
