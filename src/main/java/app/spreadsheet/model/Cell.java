/*
 * Holds one spreadsheet cell: its type code, raw value, grid position, style index, a keyed
 * property map and a back-reference to its sheet. Drawings are stored as an index into the sheet's
 * drawings list, so addDrawing and getDrawing depend on that list's order, and Sheet.resetLayout
 * empties the list and strips the index from cells in non-fixed rows. Value readers convert the
 * raw value only when the type matches (0 for Double, 1 for Integer) and return a sentinel
 * otherwise. After clear, properties and sheet are null, so no accessor that reads them may follow
 * it.
 */
package app.spreadsheet.model;

import app.office.core.common.chart.ChartLink;
import app.office.core.graphics.drawing.Drawing;
import app.office.core.spreadsheet.data.style.Style;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Cell
{

	/**
	 * Shared by every Cell; getDateValue clears and refills it on each call, so all callers work
	 * on this one instance.
	 */
	public static Calendar calendar = new GregorianCalendar();

	// Cell data
	public short type;
	public Object value; // Double or Integer

	public int row;
	public int column;

	// Style data
	public int styleIndex;

	// Cell properties
	public CellProperties properties;

	public Sheet sheet;

	public Cell(short type)
	{
		this.type = type;
		properties = new CellProperties();
	}

	public void clear() // to remove cell reference from the sheet.
	{

		sheet = null;
		value = null;

		// Chart links are unhooked from their owner and drawings held directly as property values
		// are disposed; an Integer drawing index is left alone, since that drawing lives in the
		// sheet's list.
		if (properties != null)
		{
			for (Object object : properties.properties.values())
			{
				if (object instanceof ChartLink)
				{
					((ChartLink) object).owner = null;
				}
				else if (object instanceof Drawing)
				{
					((Drawing) object).dispose();
				}
			}

			properties = null;
		}

	}

	public void removeDrawing()
	{
		properties.properties.remove(CellProperties.PROP_DRAWING);
	}

	public Drawing getDrawing()
	{
		Object val = properties.properties.get(CellProperties.PROP_DRAWING);
		int drawIndex = -1;

		if (val != null)
		{
			drawIndex = (Integer) val;
		}

		// The stored index is only a position in sheet.drawings; a missing property gives -1, and
		// any index outside the list returns null rather than throwing.
		return drawIndex >= 0 && drawIndex < sheet.drawings.size() ? sheet.drawings.get(drawIndex) : null;
	}

	public void addDrawing(Drawing drawing)
	{
		boolean chart;
		// The chart check reads sheet state under the sheet's monitor; only chart sheets take
		// drawings, so on any other sheet this call does nothing.
		synchronized (sheet)
		{
			chart = sheet.isChart();
		}

		if (chart)
		{
			if (sheet.drawings == null)
			{
				sheet.drawings = new ArrayList<Drawing>();
			}

			// Appends at the end and records that position, e.g. with two drawings already present
			// the new one gets index 2.
			int drawIndex = sheet.drawings.size();
			sheet.drawings.add(drawIndex, drawing);
			properties.put(CellProperties.PROP_DRAWING, drawIndex);
		}
	}

	public short getFlags()
	{
		Short val = (Short) properties.properties.get(CellProperties.PROP_CELL_FLAGS);
		if (val != null)
		{
			return val;
		}

		// Absent flags read as -1.
		return -1;
	}

	public int getDataIndex()
	{

		Object val = properties.properties.get(CellProperties.PROP_STRING_INDEX);
		if (val != null)
			return (Integer) val;

		return -1;
	}

	/**
	 * The whole part of the Double is a day serial and the fraction the time of day. With
	 * storeHour false the base is 1900 and serials from 61 on lose a day: 61.5 gives day 61,
	 * millisecond 43,200,000 and calendar.set(1900, 0, 60), which the lenient calendar rolls to 1
	 * March 1900 at noon. With storeHour true the base is 1904 and every serial gains a day, so 0
	 * becomes 1 January 1904.
	 */
	public Date getDateValue(boolean storeHour)
	{
		if (type == 0 && value != null)
		{
			double datetime = (Double) value;
			int day = (int) Math.floor(datetime);
			// millisecond contains the remaining fraction
			int millisecond = (int) (((datetime - day) * 8.64E07) + 0.5);

			int year = storeHour ? 1904 : 1900;

			// in the 1900 system, serial days from 61 on are moved back by one day
			int modifyDay = storeHour ? 1 : (day < 61) ? 0 : -1;

			calendar.clear();
			calendar.set(year, 0, day + modifyDay, 0, 0, 0);
			calendar.set(Calendar.MILLISECOND, millisecond);

			return calendar.getTime();
		}

		return null;
	}

	public double getNumericValue()
	{
		if (type == 0 && value != null)
			return (Double) value;

		// NaN, not 0, marks a non-numeric or empty cell.
		return Double.NaN;
	}

	public Sheet getSheet()
	{
		return sheet;
	}

	public Style getStyle()
	{
		// Resolved through the workbook's style map on each call; an unmapped index yields null.
		return sheet.getWorkbook().getStyle(styleIndex);
	}

	public int getIntValue()
	{
		if (type == 1 && value != null)
		{
			return (Integer) value;
		}

		return -1;
	}

	public int getRowIndex()
	{

		Object val = properties.properties.get(CellProperties.PROP_ROW_INDEX);

		if (val != null)
		{
			return (Integer) val;
		}

		return -1;
	}

}
