/*
 * Models one worksheet: rows keyed by index with tracked first and last row, merged regions,
 * column formats giving per-range width, style and hidden flag, pictures, comments and a drawings
 * list that cells refer to by index. Column queries scan the format list, let the first matching
 * range win and fall back to defaults. updateSize derives total pixel extents from formats, row
 * heights and the format's grid size, and setActiveCell clamps to the grid limits and snaps into
 * merged regions. release tears the whole structure down and leaves the sheet unusable.
 */
package app.spreadsheet.model;

import app.office.core.common.picture.Image;
import app.office.core.graphics.drawing.Drawing;
import app.office.core.spreadsheet.data.MergedRegion;
import app.office.core.spreadsheet.data.column.ColumnFormat;
import app.office.core.spreadsheet.data.host.ViewHost;
import app.office.core.spreadsheet.data.note.Comment;
import app.office.core.spreadsheet.data.style.Style;
import app.office.core.spreadsheet.shape.Shape;
import app.office.core.spreadsheet.view.SheetView;
import app.office.core.spreadsheet.view.SheetViewRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sheet
{

	public Workbook workbook;
	public String name;

	public float rowHeightRatio = 1.8f;
	public int defaultRowHeight = 18, defaultColumnWidth = 72;

	// states
	public short state = 0;
	public Cell activeCell;

	// rows and columns
	public Map<Integer, Row> rows = new HashMap<Integer, Row>();
	public List<MergedRegion> mergedRegions = new ArrayList<MergedRegion>();
	public List<ColumnFormat> columnFormats;
	public int firstRow, lastRow;
	public int activeRow, activeColumn;
	public float totalWidth = 2.1474836E09F;
	public float totalHeight = 2.1474836E09F;

	// images
	public List<Image> pictures = new ArrayList<Image>();

	// attributes
	public int defaultHeight;
	public int defaultWidth;
	public short protection;

	public List<Comment> comments;
	public short sheetType;

	public List<Drawing> drawings;

	public ViewHost view;

	/**
	 * Cells are cleared before rows are dropped so chart links and drawings held in cell
	 * properties are detached; row shapes also lose their owner and data.
	 */
	public void release()
	{
		workbook = null;

		name = null;

		view = null;

		if (activeCell != null)
		{
			activeCell.clear();
			activeCell = null;
		}

		if (rows != null)
		{
			for (Row row : rows.values())
			{
				for (Cell cell : row.cells.values())
				{
					cell.clear();
				}

				row.cells.clear();

				if (row.properties != null)
				{
					Object val = row.properties.properties.get(RowProperties.ROW_SHAPE);
					if (val != null)
					{
						List<Shape> shapes = (List<Shape>) val;
						for (Shape shape : shapes)
						{
							shape.owner = null;
							shape.data = null;
						}
					}

					row.properties = null;
				}

				row.sheet = null;
				row.cells = null;
			}

			rows.clear();
			rows = null;
		}

		if (mergedRegions != null)
		{
			mergedRegions.clear();
			mergedRegions = null;
		}

		if (columnFormats != null)
		{
			columnFormats.clear();
			columnFormats = null;
		}

		if (pictures != null)
		{
			for (Image picture : pictures)
			{
				picture.dispose();
			}

			pictures.clear();
			pictures = null;
		}

		if (drawings != null)
		{
			// By this point rows is null, so resetLayout only disposes and empties the drawings
			// list and skips its row pass.
			resetLayout();
			drawings = null;
		}

		if (comments != null)
		{
			comments.clear();
			comments = null;
		}
	}

	public void addRow(Row row)
	{
		if (row == null)
		{
			return;
		}

		rows.put(row.rowIndex, row);

		// A size of 1 means this is the only row, so both bounds start from its index instead of
		// from the stale defaults.
		if (rows.size() == 1)
		{
			firstRow = row.rowIndex;
			lastRow = row.rowIndex;
		}

		else
		{
			firstRow = Math.min(firstRow, row.rowIndex);
			lastRow = Math.max(lastRow, row.rowIndex);
		}
	}

	public Row getRow(int rowIndex)
	{
		return rows.get(rowIndex);
	}

	/**
	 * Returns an existing row, or builds a placeholder only when some column format's style has a
	 * visible fill or border, by the same test as Row.createCell. The placeholder is hidden, gets
	 * the default height and goes straight into rows, so firstRow and lastRow are not updated;
	 * with no such format the result is null.
	 */
	public Row ensureRow(int rowIndex)
	{
		Row row = rows.get(rowIndex);
		if (row != null)
			return row;

		if (columnFormats != null && columnFormats.size() != 0)
		{
			for (int k = 0; k < columnFormats.size(); k++)
			{
				ColumnFormat cf = columnFormats.get(k);

				Style style = workbook.getStyle(cf.styleIndex);

				if (style != null && ((style.getFillPattern() == 0 && (style.getBackgroundColor() & 0xffffff) != 0xffffff)
						|| style.getLeftBorder() > 0 || style.getRightBorder() > 0 || style.getTopBorder() > 0
						|| style.getBottomBorder() > 0))
				{
					row = new Row(1);
					row.rowIndex = rowIndex;
					row.height = defaultRowHeight;
					row.sheet = this;
					row.hide();
					rows.put(rowIndex, row);
					break;
				}
			}
		}

		return row;
	}

	/**
	 * Disposes every drawing and empties the list, then for each non-fixed row in
	 * firstRow..lastRow unlocks it and removes each cell's drawing index so no cell points into
	 * the emptied list. Fixed rows keep their lock state and cell indices.
	 */
	public void resetLayout()
	{
		if (drawings != null)
		{
			int count = drawings.size();

			for (int i = 0; i < count; i++)
			{
				Drawing dw = drawings.get(i);

				if (dw != null)
				{
					dw.dispose();
				}
			}

			drawings.clear();
		}

		Row row;
		// Indices are walked one by one and gaps simply miss in getRow; the null check on rows
		// lets release call this after rows is gone.
		for (int i = firstRow; rows != null && i <= lastRow; i++)
		{
			row = getRow(i);

			if (row != null)
			{
				if (!row.isFixed())
				{
					row.setLocked(false);

					for (Cell c : row.cells.values())
					{
						c.removeDrawing();
					}
				}
			}
		}
	}

	public float getColumnWidth(int index)
	{
		if (columnFormats != null)
		{
			ColumnFormat cf;

			for (int i = 0; i < columnFormats.size(); i++)
			{
				cf = columnFormats.get(i);

				// The first format whose inclusive range holds the index decides; an overlapping
				// range later in the list is never reached.
				if (cf.firstColumn <= index && cf.lastColumn >= index)
				{
					return cf.width;
				}
			}
		}

		return defaultColumnWidth;
	}

	public int getColumnStyle(int index)
	{
		if (columnFormats != null)
		{
			ColumnFormat cf;

			for (int i = 0; i < columnFormats.size(); i++)
			{
				cf = columnFormats.get(i);

				if (cf.firstColumn <= index && cf.lastColumn >= index)
				{
					return cf.styleIndex;
				}
			}
		}

		// Columns without a format use style 0.
		return 0;
	}

	public final void clampLimits()
	{
		// Only upper bounds are applied: 65535 and 255 in the old format, 1048575 and 16383
		// otherwise, the last zero-based row and column of each grid; negative values pass through
		// unchanged.
		if (workbook.isOldFormat)
		{
			// old format limits
			activeRow = Math.min(activeRow, 65535);
			activeColumn = Math.min(activeColumn, 255);
		}
		else
		{
			// new format limits
			activeRow = Math.min(activeRow, 1048575);
			activeColumn = Math.min(activeColumn, 16383);
		}
	}

	public void updateSize(short documentType)
	{
		sheetType = documentType;

		// For chart sheets a refresh is posted to the view only when its control has a host
		// listener.
		if (sheetType == 2)
		{
			if (view != null)
			{
				SheetView sheetView = (SheetView) view;
				if (sheetView.control != null && sheetView.control.getHost().getListener() != null)
				{
					sheetView.post(new SheetViewRefresh(sheetView));
				}
			}
		}

		totalWidth = 0;
		totalHeight = 0;

		int importedColumnCount = 0;

		if (columnFormats != null)
		{
			ColumnFormat cf;
			int colcount;
			for (ColumnFormat columnFormat : columnFormats)
			{
				cf = columnFormat;
				// Ranges are inclusive, so columns 0 to 9 count as 10. Hidden formatted columns
				// still count as covered but add no width.
				colcount = cf.lastColumn - cf.firstColumn + 1;
				importedColumnCount += colcount;

				if (!cf.hidden)
				{
					totalWidth += (cf.width * colcount);
				}
			}
		}

		int importedRowCount = rows.size();

		// Every stored row adds its own height, hidden ones included.
		for (Row row : rows.values())
		{
			totalHeight += row.height;
		}

		if (!workbook.isOldFormat)
		{
			// importedColumnCount is reused to hold the pixel width of the columns no format
			// covers; e.g. in the new format, one visible format over columns 0 to 9 at width 50
			// gives 500 + 72 × 16374 = 1,179,428 in total.
			importedColumnCount = defaultColumnWidth * (16384 - importedColumnCount);
			importedRowCount = 1048576 - importedRowCount;
		}
		else
		{
			importedColumnCount = defaultColumnWidth * (256 - importedColumnCount);
			importedRowCount = 65536 - importedRowCount;
		}

		totalWidth += importedColumnCount;
		// Rows that were never stored are counted at defaultRowHeight each.
		totalHeight += importedRowCount * defaultRowHeight;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean isChart()
	{
		return sheetType == 2;
	}

	public Workbook getWorkbook()
	{
		return workbook;
	}

	public void setActiveCell(int row, int column)
	{
		state = 0;
		activeRow = row;
		activeColumn = column;

		// clampLimits reads the workbook, so it must be set before this call.
		clampLimits();

		MergedRegion region;

		for (int i = 0; i < mergedRegions.size(); i++)
		{
			region = mergedRegions.get(i);

			// Membership is tested with the requested row and column, not the clamped ones, and
			// when several regions hold the cell the last one in the list sets the position.
			boolean isInside = (region.row1 <= row && row <= region.row2 && region.column1 <= column
					&& column <= region.column2);

			if (isInside)
			{
				// then, take the first cell of the merged region.
				activeRow = region.row1;
				activeColumn = region.column1;
			}
		}

		// getCell with create true may build a styled cell; a missing row leaves activeCell null.
		activeCell = rows.get(activeRow) != null ? rows.get(activeRow).getCell(activeColumn, true) : null;
	}

	public int addMergedRegion(MergedRegion region)
	{
		mergedRegions.add(region);
		// Returns the new count, which is the added region's index plus one.
		return mergedRegions.size();
	}

	public MergedRegion getMergedRegion(int i)
	{
		if (0 <= i && i < mergedRegions.size())
		{
			return mergedRegions.get(i);
		}
		return null;
	}

	public void addColumnFormat(ColumnFormat format)
	{
		if (columnFormats == null)
			columnFormats = new ArrayList<ColumnFormat>();

		columnFormats.add(format);
	}

	public boolean isHiddenColumn(int index)
	{
		if (columnFormats != null)
		{
			ColumnFormat cf;

			for (int i = 0; i < columnFormats.size(); i++)
			{
				cf = columnFormats.get(i);

				if (cf.firstColumn <= index && cf.lastColumn >= index)
				{
					return cf.hidden;
				}
			}
		}

		return false;
	}

	public void setProtection(short protection)
	{
		this.protection = protection;
	}

}
