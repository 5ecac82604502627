/*
 * Holds workbook-wide tables keyed by integer index: sheets, pictures, a color palette, cell
 * formats, styles, shared objects such as strings, and extra index mappings. Sheets and rows
 * resolve style indices through getStyle, and cells' string data is read back from the objects
 * table through getStringValue. Palette access and extra-index writes synchronize on the workbook
 * itself, while the other maps are read and written without locking.
 */
package app.spreadsheet.model;

import app.office.core.common.format.CellFormat;
import app.office.core.control.WorkbookOptions;
import app.office.core.graphics.picture.PictureData;
import app.office.core.graphics.text.ChunkHeader;
import app.office.core.spreadsheet.data.note.AxisScale;
import app.office.core.spreadsheet.data.style.Style;

import java.util.HashMap;
import java.util.Map;

public class Workbook
{

	// Sheets contained in the workbook
	public Map<Integer, Sheet> sheets = new HashMap<Integer, Sheet>(5);

	// Pictures contained in the workbook
	public Map<Integer, PictureData> pictures = new HashMap<Integer, PictureData>(20);
	// Indexes representing colors
	public Map<Integer, Integer> colorIndexes = new HashMap<Integer, Integer>(20);

	public Map<Integer, CellFormat> formats = new HashMap<Integer, CellFormat>();

	public Map<Integer, Style> styles = new HashMap<Integer, Style>(80);

	public Map<Integer, Object> objects = new HashMap<Integer, Object>(20);

	public Map<Integer, Integer> extraIndexes = new HashMap<Integer, Integer>(20);

	public Map<String, Integer> sheetIndexesByName = new HashMap<String, Integer>(20);

	public boolean isOldFormat;
	public boolean dateSystem;
	public AxisScale comments;

	public WorkbookOptions settings;

	public Workbook(boolean isOldFormat)
	{
		this.isOldFormat = isOldFormat;
	}

	/**
	 * A style counts as used when any border is above zero or its fill pattern is anything but -1;
	 * the test in Row.createCell and Sheet.ensureRow also requires pattern 0 with a non-white
	 * background.
	 */
	public static boolean isStyleUsed(Style style)
	{
		if (style == null)
		{
			return false;
		}

		if (style.getLeftBorder() > 0 || style.getRightBorder() > 0 || style.getTopBorder() > 0
				|| style.getBottomBorder() > 0)
		{
			return true;
		}

		return style.getFillPattern() != -1;
	}

	public int getStyleCount()
	{
		return styles.size();
	}

	/**
	 * Reuses the key of an equal existing color, taking the first one in HashMap iteration order.
	 * Otherwise it probes upward from size() - 1 for the first free key: keys 0 to 7 give a start
	 * of 7, which is taken, so the color lands at 8. An empty map starts the probe at -1.
	 */
	public synchronized int addColorIndex(int color)
	{
		if (colorIndexes.containsValue(color))
		{
			int index = 0;
			for (Integer key : colorIndexes.keySet())
			{
				index = key;
				// The map's Integer is unboxed against the int, so values, not references, are
				// compared.
				if (colorIndexes.get(index) == color)
				{
					return index;
				}
			}
		}

		int i = colorIndexes.size() - 1;
		while (colorIndexes.get(i) != null)
		{
			i++;
		}

		colorIndexes.put(i, color);
		return i;
	}

	public int getColor(int index, boolean foreground)
	{
		synchronized (this)
		{
			Integer color = colorIndexes.get(index);

			// Unmapped indices 0 to 7 fall back to entry 8 before the defaults apply.
			if (color == null && 0 <= index && index <= 7)
			{
				color = colorIndexes.get(8);
			}

			if (color != null)
			{
				return color.intValue();
			}
		}

		// Defaults are opaque black for a foreground and opaque white for a background.
		return foreground ? 0xff000000 : 0xffffffff;
	}

	public Sheet findSheetByName(String sheetName)
	{
		// Linear scan in HashMap order; the first sheet whose name matches is returned.
		for (Sheet value : sheets.values())
		{
			if (value.name.equals(sheetName))
			{
				return value;
			}
		}

		return null;
	}

	public int getSheetIndex(Sheet sheet)
	{
		for (Integer key : sheets.keySet())
		{
			if (sheets.get(key).equals(sheet))
			{
				return key;
			}
		}

		return -1;
	}

	public int addObject(Object object)
	{
		if (object == null)
		{
			return -1;
		}

		// The key is the entry count before insertion, e.g. three entries give key 3, and the
		// returned value recomputes that key from the new size.
		objects.put(objects.size(), object);
		return objects.size() - 1;
	}

	public Sheet getSheet(int value)
	{
		// Only keys from 0 to sheets.size() - 1 are looked up; any other value gives null.
		if (0 <= value && value < sheets.size())
			return sheets.get(value);

		return null;
	}

	public synchronized void mapColorIndex(int colorIndex, int colorValue)
	{
		colorIndexes.put(colorIndex, colorValue);
	}

	public void putPicture(int index, PictureData pictureData)
	{
		pictures.put(index, pictureData);
	}

	public void putObject(int index, Object object)
	{
		objects.put(index, object);
	}

	public Style getStyle(int index)
	{
		return styles.get(index);
	}

	public synchronized void putExtraIndex(int valueIndex, int extraIndex)
	{
		extraIndexes.put(valueIndex, extraIndex);
	}

	public PictureData getPicture(int dataIndex)
	{
		return pictures.get(dataIndex);
	}

	public Object getObject(int index)
	{
		return objects.get(index);
	}

	/**
	 * A ChunkHeader entry is rendered with getString(null), a String entry is returned as it is,
	 * and any other type or a missing entry gives null.
	 */
	public String getStringValue(int index)
	{
		String data = null;

		Object stringObj = objects.get(index);

		if (stringObj != null)
		{
			if (stringObj instanceof ChunkHeader)
			{
				data = ((ChunkHeader) stringObj).getString(null);
			}
			else if (stringObj instanceof String)
			{
				data = (String) stringObj;
			}
		}

		return data;
	}

}
