/*
 * Holds a rectangular cell range as two corner references, which the constructor normalizes so
 * that first has the lower row and the lower column. Rows and columns are reordered independently,
 * and each absolute flag moves with its value. formatAsString writes a whole-column range as just
 * its column letters; any other range is written as two references joined by a colon. toString
 * wraps that text in the class name.
 */
package unnamed;

import com.office.viewer.poi.ss.SpreadsheetVersion;
import com.office.viewer.poi.ss.util.CellReference;

public class CellRange {
   public final CellReference first;
   public final CellReference last;
   public final boolean singleCell;

   public CellRange(CellReference first, CellReference last) {
      boolean isInWrongRowOrder = false;
      boolean isInWrongColumnOrder = false;
      if (first.getRow() > last.getRow()) {
         isInWrongRowOrder = true;
      }

      if (first.getCol() > last.getCol()) {
         isInWrongColumnOrder = true;
      }

      // Each axis is swapped on its own. For first C1 and last A5, only the columns are out of
      // order, so the result is A1 and C5, and each column's absolute flag moves with it.
      if (isInWrongRowOrder || isInWrongColumnOrder) {
         int firstRow;
         boolean firstRowAbs;
         int lastRow;
         boolean lastRowAbs;
         if (isInWrongRowOrder) {
            firstRow = last.getRow();
            firstRowAbs = last.isRowAbsolute();
            lastRow = first.getRow();
            lastRowAbs = first.isRowAbsolute();
         } else {
            firstRow = first.getRow();
            firstRowAbs = first.isRowAbsolute();
            lastRow = last.getRow();
            lastRowAbs = last.isRowAbsolute();
         }
         short firstCol;
         boolean firstColAbs;
         short lastCol;
         boolean lastColAbs;
         if (isInWrongColumnOrder) {
            firstCol = last.getCol();
            firstColAbs = last.isColAbsolute();
            lastCol = first.getCol();
            lastColAbs = first.isColAbsolute();
         } else {
            firstCol = first.getCol();
            firstColAbs = first.isColAbsolute();
            lastCol = last.getCol();
            lastColAbs = last.isColAbsolute();
         }
         this.first = new CellReference(firstRow, firstCol, firstRowAbs, firstColAbs);
         this.last = new CellReference(lastRow, lastCol, lastRowAbs, lastColAbs);
      } else {
         // Input that is already ordered keeps the given reference objects rather than building
         // new ones.
         this.first = first;
         this.last = last;
      }

      // This is false in every case, so formatAsString always appends a colon and the second
      // reference.
      this.singleCell = false;
   }

   public boolean isFullColumn() {
      return isFullColumnRef(this.first, this.last);
   }

   /**
    * True only when the range runs from absolute row 0 to the absolute last row index of the Excel
    * 97 format; the columns are not checked.
    */
   public static boolean isFullColumnRef(CellReference minRow, CellReference maxRow) {
      return minRow.getRow() == 0 && minRow.isRowAbsolute() && maxRow.getRow() == SpreadsheetVersion.EXCEL97.getLastRowIndex() && maxRow.isRowAbsolute();
   }

   public String formatAsString() {
      if (this.isFullColumn()) {
         StringBuffer sb = new StringBuffer();
         sb.append(CellReference.convertNumToColString(this.first.getCol()));
         sb.append(':');
         sb.append(CellReference.convertNumToColString(this.last.getCol()));
         return sb.toString();
      } else {
         StringBuffer sb = new StringBuffer(32);
         sb.append(this.first.formatAsString());
         if (!this.singleCell) {
            sb.append(':');
            // A last reference without a sheet name is formatted on its own; otherwise it is
            // written into the same buffer through appendCellReference.
            if (this.last.getSheetName() == null) {
               sb.append(this.last.formatAsString());
            } else {
               this.last.appendCellReference(sb);
            }
         }

         return sb.toString();
      }
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer(64);
      sb.append(this.getClass().getName());
      sb.append(" [");
      sb.append(this.formatAsString());
      sb.append("]");
      return sb.toString();
   }
}
