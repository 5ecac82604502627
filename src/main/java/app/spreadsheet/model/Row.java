/*
 * Holds one sheet row: a column-keyed table of cells, span bounds firstIndex and endIndex (end
 * exclusive), height, style index and a property map for flags and attached shapes. getCell can
 * build a missing cell on demand through createCell, which creates one only when the row's or the
 * column's style would visibly draw something. The sheet and its workbook must be attached before
 * any creating call, because the style lookup goes through them.
 */
package app.spreadsheet.model;

import app.office.core.spreadsheet.data.style.Style;
import app.office.core.spreadsheet.shape.Shape;

import java.util.Hashtable;
import java.util.List;

public class Row
{
	// Values
	public int firstIndex;

	public int endIndex;

	public float height = 18.0f;

	// Cells
	public Hashtable<Integer, Cell> cells;
	public Sheet sheet;

	public int styleIndex;
	public int rowIndex;

	// Properties
	public RowProperties properties;

	public Row(int count)
	{
		// count seeds both endIndex and the initial capacity of the cell table.
		this.endIndex = count;
		cells = new Hashtable<Integer, Cell>(endIndex);
		properties = new RowProperties();
	}

	public boolean isHidden()
	{
		Object obj = properties.properties.get(RowProperties.IS_HIDDEN);
		// Flags that were never set read as false.
		return obj != null ? (Boolean) obj : false;
	}

	public void hide()
	{
		properties.put(RowProperties.IS_HIDDEN, true);
	}

	public boolean isLocked()
	{
		Object obj = properties.properties.get(RowProperties.IS_LOCKED);
		return obj != null ? (Boolean) obj : false;
	}

	public void setLocked(boolean value)
	{
		properties.put(RowProperties.IS_LOCKED, value);
	}

	public boolean isFixed()
	{
		Object obj = properties.properties.get(RowProperties.IS_FIXED);
		return obj != null ? (Boolean) obj : false;
	}

	public void setFixed(boolean value)
	{
		properties.put(RowProperties.IS_FIXED, value);
	}

	public final Cell getCell(int columnIndex, boolean create)
	{
		if (columnIndex < 0)
		{
			return null;
		}

		try
		{
			Cell cell = cells.get(columnIndex);

			if (cell != null || !create)
			{
				return cell;
			}

			// first try the row's style, then the column's style
			cell = createCell(this.styleIndex, columnIndex);

			// createCell returns null for a style that draws nothing, which gives the column's
			// style a turn; if both are plain the result is null and nothing is stored.
			if (cell == null)
			{
				int colIndex = sheet.getColumnStyle(columnIndex);

				cell = createCell(colIndex, columnIndex);
			}

			return cell;
		}

		catch (Exception e)
		{
			// Any exception raised during lookup or creation, such as with no sheet attached,
			// becomes a null cell.
			return null;
		}
	}

	public void setSheet(Sheet sheet)
	{
		this.sheet = sheet;
	}

	public final Cell createCell(int styleIndex, int columnIndex)
	{
		Style style = sheet.workbook.styles.get(styleIndex);

		// A cell is kept only if the style has fill pattern 0 with a background whose RGB part is
		// not pure white, or any border above zero; e.g. background 0xFFFFFFFF masks to 0xFFFFFF
		// and then needs a border to qualify.
		if (style != null && ((style.getFillPattern() == 0 && (style.getBackgroundColor() & 0xffffff) != 0xffffff)
				|| style.getLeftBorder() > 0 || style.getRightBorder() > 0 || style.getTopBorder() > 0
				|| style.getBottomBorder() > 0))
		{
			Cell cell = new Cell((short) 0);
			cell.column = columnIndex;
			cell.row = rowIndex;
			cell.styleIndex = styleIndex;
			cell.sheet = sheet;
			// Stored straight into the table without widening firstIndex and endIndex, unlike
			// addCell.
			cells.put(columnIndex, cell);
			return cell;
		}

		return null;
	}

	public void addCell(Cell cell)
	{
		int colIndex = cell.column;
		cells.put(colIndex, cell);

		this.firstIndex = Math.min(this.firstIndex, colIndex);
		// endIndex stays one past the highest column, e.g. endIndex 3 and column 5 give 6.
		this.endIndex = Math.max(this.endIndex, colIndex + 1);
	}

	public int getShapeCount()
	{
		Object shapeObj = properties.properties.get(RowProperties.ROW_SHAPE);
		return shapeObj == null ? 0 : ((List<?>) shapeObj).size();
	}

	public Shape getShape(int pos)
	{
		Object shapeObj = properties.properties.get(RowProperties.ROW_SHAPE);
		// pos goes straight to List.get, so an out-of-range value throws
		// IndexOutOfBoundsException.
		return shapeObj == null ? null : ((List<Shape>) shapeObj).get(pos);
	}

	public void setHeight(float height)
	{
		this.height = height;
	}
}
