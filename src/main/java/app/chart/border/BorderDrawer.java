/*
 * Draws cell-style borders for a chart sheet's comments onto a canvas. For each comment, draw
 * looks up border cells in the workbook-level lookup, maps a spreadsheet region to a screen
 * rectangle through RectMapper, and hands cell and rectangle to drawEdges. drawEdges changes the
 * shared Paint's color per edge, so draw puts the color and the canvas state back when done.
 */
package app.chart.border;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.model.CellRange;
import app.chart.model.range.AxisScale;
import app.chart.model.range.Comment;
import app.spreadsheet.model.Workbook;
import app.chart.model.style.Cell;
import app.chart.view.layout.RectMapper;
import app.common.graphics.PaintFactory;

import java.util.List;

public class BorderDrawer {

	public ChartView chart;

	public BorderDrawer(ChartView chart) {
		this.chart = chart;
	}

	public void draw(Canvas canvas) {
		Paint paint = PaintFactory.create();
		// Kept so the color left behind by drawEdges can be put back at the end.
		int color = paint.getColor();

		canvas.save();

		AxisScale references = chart.sheet.workbook.comments;
		Comment[] chartRefs = null;
		List<Comment> sheetRefs = chart.sheet.comments;
		if (sheetRefs != null)
			chartRefs = sheetRefs.toArray(new Comment[sheetRefs.size()]);
		if (chartRefs != null && references != null) {
			for (Comment rdata : chartRefs) {
				// Runs when at least one of the two indices is non-negative; each looked-up cell
				// is drawn only if it is non-null.
				if (rdata.hasFirstCells
						&& (rdata.firstCellA >= 0 || rdata.firstCellB >= 0)) {
					Workbook workBook = chart.sheet.workbook;
					CellRange cellRange = rdata.region;
					Cell refcell = references.getCell(rdata.firstCellA);
					Cell impcell = references.getCell(rdata.firstCellB);
					// The rectangle spans only the region's first column, from firstRow to
					// lastRow.
					RectF rect = RectMapper.map(chart,
							cellRange.firstColumn,
							cellRange.firstRow, cellRange.lastRow);
					if (refcell != null)
						drawEdges(canvas, paint, workBook, refcell, rect);
					if (impcell != null)
						drawEdges(canvas, paint, workBook, impcell, rect);
				}
				// Same steps, for the region's last column.
				if (rdata.hasLastCells
						&& (rdata.lastCellA >= 0 || rdata.lastCellB >= 0)) {
					Workbook workBook = chart.sheet.workbook;
					CellRange cellRange = rdata.region;
					Cell refcell = references.getCell(rdata.lastCellA);
					Cell impcell = references.getCell(rdata.lastCellB);
					RectF rect = RectMapper.map(chart,
							cellRange.lastColumn, cellRange.firstRow,
							cellRange.lastRow);
					if (refcell != null)
						drawEdges(canvas, paint, workBook, refcell, rect);
					if (impcell != null)
						drawEdges(canvas, paint, workBook, impcell, rect);
				}
				// The whole region gets the border of the cell at cellIndex.
				if (rdata.cellIndex >= 0) {
					RectF rect = RectMapper.map(chart,
							rdata.region);
					drawEdges(canvas, paint, chart.sheet.workbook,
							references.getCell(rdata.cellIndex), rect);
				}
			}
		}

		paint.setColor(color);
		canvas.restore();
	}

	// Draws one-pixel edges that lie beyond the axis origins and have a style
	public final void drawEdges(Canvas canvas, Paint paint, Workbook workBook,
			Cell cell, RectF rect) {
		// Each edge is tested on its own, and the test is strict: a left edge at 10 with an x
		// origin of 10 is skipped.
		if (rect.left > chart.xAxis.origin && cell.getLeftStyle() != 0) {
			paint.setColor(workBook.getColor(cell.getLeftColor(), false));
			canvas.drawRect(rect.left, rect.top, rect.left + 1, rect.bottom,
					paint);
		}
		if (rect.top > chart.yAxis.origin && cell.getTopStyle() != 0) {
			paint.setColor(workBook.getColor(cell.getTopColor(), false));
			canvas.drawRect(rect.left, rect.top, rect.right, rect.top + 1,
					paint);
		}
		if (rect.right > chart.xAxis.origin && cell.getRightStyle() != 0) {
			paint.setColor(workBook.getColor(cell.getRightColor(), false));
			// Strips start on the edge coordinate and grow right or down, so with right at 50 the
			// right edge covers 50 to 51, just outside the rectangle.
			canvas.drawRect(rect.right, rect.top, rect.right + 1, rect.bottom,
					paint);
		}
		if (rect.bottom > chart.yAxis.origin && cell.getBottomStyle() != 0) {
			paint.setColor(workBook.getColor(cell.getBottomColor(), false));
			canvas.drawRect(rect.left, rect.bottom, rect.right, rect.bottom + 1,
					paint);
		}
	}

}
