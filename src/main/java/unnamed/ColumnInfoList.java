/*
 * Holds ColumnInfo records kept in ascending getIndex order. The reading constructor pulls every
 * consecutive ColumnInfo from a RecordReader and sorts the records if they arrived out of order.
 * accept hands them to a Visitor while checking that order again, and findColumn, get and size
 * read the list. clone builds a new list filled with cloned records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ColumnInfoList extends SerializableRecord {
  public final List columns;

  @Override
  public void accept(Visitor visitor) {
    // An empty list visits nothing and never throws.
    int columnCount = columns.size();
    if (columnCount < 1) {
      return;
    }

    ColumnInfo lastInfo = null;

    for (int i = 0; i < columnCount; i++) {
      ColumnInfo columnInfo = (ColumnInfo) columns.get(i);
      visitor.visit(columnInfo);

      // The check runs after visit, so an out-of-order record has already been visited when the
      // exception is thrown. Equal indices pass: 2,2,3 is accepted, while 3,1 throws.
      if (lastInfo != null) {
        if ((lastInfo.getIndex() - columnInfo.getIndex() > 0)) {
          throw new RuntimeException("Column info records are out of order");
        }
      }

      lastInfo = columnInfo;
    }
  }

  public ColumnInfoList() {
    columns = new ArrayList();
  }

  public ColumnInfoList(RecordReader recordReader) {
    this();

    ColumnInfo lastColumnInfo = null;
    boolean isInOrder = true;

    // Reading stops at the first record of another type, which is not read here.
    while (recordReader.peekType() == ColumnInfo.class) {
      ColumnInfo nextColumnInfo = (ColumnInfo) recordReader.read();

      columns.add(nextColumnInfo);
      if (lastColumnInfo != null
          && ColumnInfoComparator.compareColumns(lastColumnInfo, nextColumnInfo) > 0) {
        isInOrder = false;
      }

      lastColumnInfo = nextColumnInfo;
    }

    // At least one record is required, so a reader whose next record is not a ColumnInfo makes
    // this constructor throw.
    if (columns.size() < 1) {
      throw new RuntimeException("No column info records found");
    }

    // Sorting happens only when needed: indices read as 3,1,2 set isInOrder to false and end up as
    // 1,2,3.
    if (!isInOrder) {
      Collections.sort(columns, ColumnInfoComparator.INSTANCE);
    }
  }

  /**
   * Scans in list order and returns the first record whose matches accepts index, or null if none
   * does.
   */
  public ColumnInfo findColumn(int index) {
    int len = columns.size();
    for (int i = 0; i < len; i++) {
      ColumnInfo columnInfo = get(i);
      if (columnInfo.matches(index)) {
        return columnInfo;
      }
    }

    return null;
  }

  public int size() {
    return columns.size();
  }

  public ColumnInfo get(int idx) {
    return (ColumnInfo) columns.get(idx);
  }

  @Override
  public Object clone() {
    ColumnInfoList result = new ColumnInfoList();

    for (int i = 0; i < columns.size(); i++) {
      ColumnInfo columnInfo = (ColumnInfo) columns.get(i);
      result.columns.add(columnInfo.clone());
    }

    return result;
  }

  public static final class ColumnInfoComparator implements Comparator {
    public static final Comparator INSTANCE = new ColumnInfoComparator();

    /**
     * The sign of the difference gives the order: indices 5 and 2 give 3, so a sorts after b.
     */
    public static int compareColumns(ColumnInfo a, ColumnInfo b) {
      return a.getIndex() - b.getIndex();
    }

    @Override
    public int compare(Object a, Object b) {
      return compareColumns((ColumnInfo) a, (ColumnInfo) b);
    }
  }
}
