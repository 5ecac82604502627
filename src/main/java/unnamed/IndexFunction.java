/*
 * Evaluates a vertical lookup. It finds the lookup value in the first column of a table and
 * returns the cell in the matching row at the requested column. The five-argument overload fills
 * the range-lookup flag with TRUE. An EvaluationException thrown during resolution, matching or
 * the column check comes back as its error value instead of propagating.
 */
package unnamed;

import app.lib.sheet.formula.engine.eval.functions.TableColumnVector;
import app.lib.sheet.formula.engine.eval.functions.ThreeOrFourArgFunction;
import app.lib.sheet.lookup.LookupHelper;
import com.office.viewer.poi.hssf.formula.eval.EvaluationException;
import com.office.viewer.poi.hssf.formula.AreaResolver;

public final class IndexFunction extends ThreeOrFourArgFunction {
   public static final Marker4 DEFAULT_VALUE;

   public IndexFunction() {
   }

   @Override
   public Marker4 evaluate(int srcRowIndex, int srcColumnIndex, Marker4 lookupArg, Marker4 tableArg, Marker4 columnIndexArg, Marker4 rangeLookupArg) {
      try {
         Marker4 lookupValue = ValueResolver.resolveSingleValue(lookupArg, srcRowIndex, srcColumnIndex);
         ValueTable table = LookupHelper.resolveTable(tableArg);
         boolean rangeLookup = LookupHelper.resolveRangeLookup(rangeLookupArg, srcRowIndex, srcColumnIndex);
         TableColumnVector firstColumn = new TableColumnVector(table, 0);
         Comparer comparer;
         // A lookup value that is a CellRange2 is first turned into an area relative to the source
         // cell, and the comparer is built from that area.
         if (lookupValue instanceof CellRange2) {
            comparer = LookupHelper.createAreaComparer(srcRowIndex, srcColumnIndex, AreaResolver.toArea(lookupValue, srcRowIndex, srcColumnIndex));
         } else {
            comparer = LookupHelper.createComparer(lookupValue);
         }

         int rowIndex;
         // Range lookup searches the first column with findRangeMatch, and exact lookup uses
         // findExactMatch. Both report no match with a negative index.
         if (rangeLookup) {
            rowIndex = LookupHelper.findRangeMatch(firstColumn, comparer);
         } else {
            rowIndex = LookupHelper.findExactMatch(comparer, firstColumn);
         }

         if (rowIndex < 0) {
            throw new EvaluationException(ErrorCodes.NOT_FOUND);
         } else {
            int columnIndex = LookupHelper.resolveColumnIndex(columnIndexArg, srcRowIndex, srcColumnIndex);
            // A column index at or past the table width becomes an invalid-reference error value.
            // For example, width 3 accepts only 0 to 2 here.
            if (columnIndex >= table.getWidth()) {
               throw EvaluationException.invalidRef();
            } else {
               int lastColumn = table.getWidth() - 1;
               // The exceptions thrown in these checks are unchecked, so the catch below does not
               // turn them into error values.
               if (columnIndex < 0 || columnIndex > lastColumn) {
                  throw new IllegalArgumentException("Specified column index (" + columnIndex
                        + ") is outside the allowed range (0.." + lastColumn + ")");
               }
               int height = table.getHeight();
               if (rowIndex > height) {
                  throw new ArrayIndexOutOfBoundsException("Specified index (" + rowIndex
                        + ") is outside the allowed range (0.." + --height + ")");
               }
               return table.getValue(rowIndex, columnIndex);
            }
         }
      } catch (EvaluationException e) {
         return e.getErrorEval();
      }
   }

   @Override
   public Marker4 evaluate(int srcRowIndex, int srcColumnIndex, Marker4 lookupArg, Marker4 tableArg, Marker4 columnIndexArg) {
      return this.evaluate(srcRowIndex, srcColumnIndex, lookupArg, tableArg, columnIndexArg, DEFAULT_VALUE);
   }

   static {
      // TRUE as the default selects range lookup whenever the fourth argument is omitted.
      Marker4 defaultValue = BooleanValue.TRUE;
      DEFAULT_VALUE = defaultValue;
   }
}
