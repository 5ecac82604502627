/*
 * Searches a binary Excel file for a keyword without regard to case, and loads a file path as an
 * XlsWorkbook model. searchContent reads the workbook records from the OLE container and checks
 * shared strings, sheet names, the cell values of each sheet through matchesIterator, then defined
 * names, returning true at the first hit. The abortReader flag, checked in the sheet-name loop and
 * for each cell, stops a search by throwing AbortReaderError.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import office.reader.lib.format.sheet.xls.CellTypeHelper;
import office.reader.lib.format.sheet.xls.XlsWorkbook;
import office.reader.lib.system.AbortReaderError;
import office.reader.lib.system.DataSource2;

public class FileContentSearcher extends ResettableReader {
	
	/**
	 * Read by getModel and set to null by dispose, so getModel must run before dispose.
	 */
	public String filePath;
	
	/**
	 * 构造函数
	 * 
	 * @param control 控制器
	 * @param file 文件路径
	 */
	public FileContentSearcher(DataSource2 control, String file) {
		this.control = control;
		this.filePath = file;
	}
	
	@Override
	public Object getModel() throws IOException {
		// The workbook is built with this reader, passed as the reader for the workbook it builds.
		FileInputStream in = new FileInputStream(filePath);
		return new XlsWorkbook(in, this);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		filePath = null;
	}
	
	public final boolean matchesIterator(SheetData iterator, String lowerKeyword) {
		Iterator<CellValueRecord> iter = iterator.getCellValueIterator();

		while (iter.hasNext()) {
			CellValueRecord item = iter.next();
			
			if (abortReader) {
				throw new AbortReaderError("abort Reader");
			}
			
			// Only type codes 0 (numeric), 4 (boolean) and 5 (error) are examined; other cell
			// types are not looked at here.
			switch ((short) CellTypeHelper.getCellType(item)) {
			case 0: {
				// Numbers are matched in their String.valueOf form, so the value 12.0 becomes
				// "12.0" and the keyword "12" matches.
				if (String.valueOf(((NumericCell) item).getValue())
						.contains(lowerKeyword)) return true;
			} break;
				
			case 4: {
				if (String.valueOf(((BoolErrCell) item).getBooleanValue())
						.toLowerCase().contains(lowerKeyword)) {
					return true;
				}
			} break;

			case 5: {
				// Error codes are turned into their text before matching.
				String str = ErrorTexts.getText(((BoolErrCell) item).getErrorValue());
				if (str.toLowerCase().contains(lowerKeyword)) {
					return true;
				}
			} break;
			}
			
		}
		
		return false;
	}

	@Override
	public boolean searchContent(File file, String keyword) {
		try {
			// The keyword is lowercased once and every candidate string is lowercased, making all
			// comparisons case-insensitive.
			keyword = keyword.toLowerCase();
			
			// 读取文件
			FileInputStream in = new FileInputStream(file.getAbsolutePath());
			
			OleFileSystem reader = new OleFileSystem(in);
			OleDirectory stream = reader.getRoot();
			
			List<XlsRecord> instArray = RecordFactory.createRecords(stream.openDocument(
					XlsWorkbook.getWorkbookEntryName(stream)), this);
			
			WorkbookData stringInfo = WorkbookData.create(instArray, this);
			int stringRefCount = stringInfo.getSharedStringCount();
			
			for (int i = 0; i < stringRefCount; i++) {
				String str = stringInfo.getSharedString(i).toLowerCase();
				if (str.contains(keyword)) return true;
			}
			
			int symRefCount = stringInfo.getSheetCount();
			
			for (int i = 0; i < symRefCount; i++) {
				if (abortReader) {
					throw new AbortReaderError("abort Reader");
				}
				
				String str = stringInfo.getSheetRecord(i).getSheetName().toLowerCase();
				if (str.contains(keyword)) return true;
			}
			
			int instCount = stringInfo.getRecordCount();
			// Each createSheet call reads the next sheet from the record stream until hasNext
			// reports none left.
			RecordStream objsList = new RecordStream(instArray, instCount);

			while (objsList.hasNext()) {
				SheetData iterator = SheetData
						.createSheet(objsList, this);
				
				if (matchesIterator(iterator, keyword)) {
					return true;
				}
			}
			
			int varCount = stringInfo.getNameCount();
			
			for (int i = 0; i < varCount; i++) {
				String str = stringInfo.getNameRecord(i).getNameText().toLowerCase();
				
				if (str.contains(keyword)) {
					return true;
				}
			}
			
		} catch (Exception exc) {
			// Any exception is printed and the search reports no match.
			exc.printStackTrace();
		}

		return false;
	}

}
