/*
 * Evaluates formula cells of a workbook through one FormulaCellEvaluator, reusing a single
 * CachedCell across calls. Constructors chain down to the three-argument form, which builds the
 * evaluator from a workbook reference resolver.
 */
package unnamed;

import app.office.core.formula.eval.cache.CachedCell;
import app.office.core.model.book.data.CellLocation;
import app.office.core.model.book.data.Workbook;
import com.office.viewer.poi.hssf.formula.FormulaCellEvaluator;

public class FormulaCell {

    public CachedCell cachedRecord = null;
    public Workbook record;
    public FormulaCellEvaluator evaluator;
    
    public FormulaCell(Workbook record) {
        this(record, null);
        // Only this constructor stores the workbook, so record stays null after the other two.
        this.record = record;
    }
    
    public FormulaCell(Workbook record, EmptyTag4 callbackCode) {
        this(record, callbackCode, null);
    }
    
    public FormulaCell(Workbook record, EmptyTag4 callbackCode, Resolver resolver) {
        this.evaluator = new FormulaCellEvaluator
                (WorkbookReferenceResolver.of(record), callbackCode, resolver);
    }
    
    public Marker4 evaluate(CellLocation rc) {
        if (cachedRecord != null)
            cachedRecord.update(rc);
        else cachedRecord = new CachedCell(rc);
        // The evaluator cache is cleared on every call before the cached cell is evaluated.
        evaluator.clearCache();
        return evaluator.evaluate(cachedRecord);
    }
}
