/*
 * Adapts a WorkbookModel and its InternalWorkbook so formula parsing and evaluation can look up
 * sheets, defined names and external references. Sheet lookups go through _wb by name or index.
 * Name and external-reference lookups go to _ctx, and each name record is wrapped in a NameHandle.
 * Looking up a name by its text searches the given sheet's names first, then falls back to
 * workbook-level names.
 */
package unnamed;

import app.document.core.formula.eval.adapter.EvalCell;
import app.document.core.formula.eval.adapter.EvalSheet;
import com.office.viewer.poi.ss.SpreadsheetVersion;

/**
 * Adapts a workbook model to the formula parsing and evaluation interfaces.
 */
public final class WorkbookReferenceResolver implements com.office.viewer.poi.hssf.formula.FormulaWorkbook, com.office.viewer.poi.hssf.formula.EvaluationWorkbook,  ParsingWorkbook {

  public final app.document.core.spreadsheet.model.workbook.WorkbookModel _wb;
  /**
   * Fetched once from _wb in the constructor.
   */
  public final InternalWorkbook _ctx;

  /**
   * Read-only view of one name record plus its index in the name table; each getter reads through
   * to the record.
   */
  public static final class NameHandle implements NamedRange {
      public final NameRecord _name;
      public final int _index;

      public NameHandle(NameRecord name, int index) {
          _name = name;
          _index = index;
      }

    @Override
    public boolean isHidden() {
      return _name.isHidden();
    }

    @Override
    public boolean isBuiltin() {
      return _name.isHidden();
    }

    @Override
    public BaseFormulaToken[] getFormulaTokens2() {
      return _name.getNameDefinition();
    }

    @Override
    public boolean isFunctionName() {
      return _name.isFunctionName();
    }

    @Override
    public String getNameText() {
      return _name.getNameText();
    }
  }


    public WorkbookReferenceResolver(app.document.core.spreadsheet.model.workbook.WorkbookModel wb) {
        _wb = wb;
        _ctx = wb.getInternalWorkbook();
   }

   /**
    * Returns null for a null workbook, so callers must check the result.
    */
   public static WorkbookReferenceResolver of(app.document.core.spreadsheet.model.workbook.WorkbookModel workbook) {
      if (workbook == null) return null;
     return new WorkbookReferenceResolver(workbook);
   }

  @Override
  public SpreadsheetVersion getSpreadsheetVersion() {
    // Always reports the EXCEL97 limits, whatever the model holds.
    return SpreadsheetVersion.EXCEL97;
  }


  @Override
  public int getSheetIndex(String sheetName) {
      // Exact, case-sensitive match through indexOf; a miss returns -1.
      return _wb.sheetNames.indexOf(sheetName);
  }


  @Override
  public String getSheetName(int sheetIndex) {
      return _wb.getSheetEntry(sheetIndex).name;
  }

  @Override
  public NamedRange getName(NameToken nameXPtg) {
      int index = nameXPtg.getIndex();
      // The token's index is used directly as the position in the name table.
      return new NameHandle(_ctx.getNameRecord(index), index);
  }

  /**
   * Records store sheet numbers as sheetNumber + 1, and the -1 fallback matches those with 0, the
   * workbook-level names. For example, getName("Total", 2) checks records with sheet number 3,
   * then retries with -1 to check those with 0. Text matching ignores case.
   */
  @Override
  public NamedRange getName(String name, int sheetNumber) {
      for (int i = 0; i < _ctx.getNumNames(); i++) {
          NameRecord nd = _ctx.getNameRecord(i);
          if (nd.getSheetNumber() == sheetNumber + 1 && name.equalsIgnoreCase(nd.getNameText())) {
              return new NameHandle(nd, i);
          }
      }

    //failed
    if (sheetNumber == -1) return null;
    //now failed on this sheet, try on the upper level
    return getName(name, -1);
  }

  @Override
  public String resolveNameXText(NameXToken ptg) {
    return _ctx.resolveNameXText(ptg.getSheetRefIndex(), ptg.getNameIndex());
  }

  @Override
  public EvaluationSheet getSheet(int sheetIndex) {
      // Each call builds a new EvalSheet wrapper.
      return new EvalSheet(_wb.getSheetAt(sheetIndex));
  }

  /**
   * Same lookup as getName(NameToken), but keyed by the NameXToken's name index.
   */
  public NamedRange createNameRef(NameXToken ptg) {
    int ix = ptg.getNameIndex();
      return new NameHandle(_ctx.getNameRecord(ix), ix);
  }

  @Override
  public int convertFromExternSheetIndex(int externSheetIdx) {
    return _ctx.getSheetIndexFromExternSheetIndex(externSheetIdx);
  }

  @Override
  public com.office.viewer.poi.hssf.formula.EvaluationWorkbook.ExternalSheet getExternalSheet(int externSheetIndex) {
      return _ctx.getExternalSheet(externSheetIndex);
  }

  @Override
  public com.office.viewer.poi.hssf.formula.EvaluationWorkbook.ExternalName getExternalName(int externSheetIndex, int nameNumber) {

      return _ctx.getExternalName(externSheetIndex, nameNumber);
  }

  @Override
  public int getSheetIndex(EvaluationSheet sheet) {
      // Expects an EvalSheet such as getSheet returns; any other implementation fails the cast.
      app.document.core.spreadsheet.model.workbook.SheetModel bsh = ((EvalSheet) sheet).sheet;
      return _wb.getSheetIndex(bsh);
  }

  @Override
  public BaseFormulaToken[] getFormulaTokens(EvaluationCell arr) {
      // Expects an EvalCell whose record is a FormulaRecord; other cells fail the cast.
      return ((FormulaRecord) ((EvalCell) arr).cell.record).getFormulaTokens();
  }

  @Override
  public String getSheetNameByIndex(int externalSheetIndex) {
      return _ctx.findSheetNameFromExternSheet(externalSheetIndex);
  }

  @Override
  public Resolver getUDFFinder() {
      // Returns the model's udfFinder field as is.
      return _wb.udfFinder;
  }
}
