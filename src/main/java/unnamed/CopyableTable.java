package unnamed;

import java.util.Iterator;

/** A {@link CellTable} whose clone copies every cell into a new {@link CopyableTable}. */
public final class CopyableTable extends CellTable {
  @Override
  public Object clone() {
    // Returns a new CopyableTable filled by putting each cell's row key, column key and value.
    final CellTable table = new CopyableTable();
    Iterator<CellTable.Cell> iterator = cellIterator();
    while (iterator.hasNext()) {
      CellTable.Cell cell = iterator.next();
      table.put(cell.rowKey, cell.columnKey, cell.value);
    }
    return table;
  }
  
  @Override
  public short getSid() {
      return 0x001B;
  }
}
