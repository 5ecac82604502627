/*
 * Converts a sheet record group's properties into one byte array of encoded records, adding a
 * record only for a property that differs from its default. Each RecordEncoder call appends an
 * entry to the list and returns its size in bytes, and these sizes are summed so concatRecords can
 * size the final array. Records are written in a fixed order: justification, can't-split, table
 * header, borders, row height, column layout, then layout options.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;
import java.util.Arrays;

public final class RecordSerializer {

  public static byte[] serialize(SheetRecordGroup msr) {
    ArrayList<byte[]> records = new ArrayList<byte[]>();
    int size = 0;

    if (msr.getJustification() != 0) {
      short type = (short) 0x5400;
      size += RecordEncoder.addRecord(type, msr.getJustification(), null, records);
    }

    if (msr.isCantSplit()) {
      short type = (short) 0x3403;
      size += RecordEncoder.addRecord(type, 1, null, records);
    }

    if (msr.isTableHeader()) {
      short type = (short) 0x3404;
      size += RecordEncoder.addRecord(type, 1, null, records);
    }

    // The six borders take four bytes each, at offsets 0, 4, 8, 12, 16 and 20.
    byte[] data = new byte[24];
    msr.getTopBorder().serialize(data, 0);
    msr.getLeftBorder().serialize(data, 4);
    msr.getBottomBorder().serialize(data, 8);
    msr.getRightBorder().serialize(data, 12);
    msr.getHorizontalBorder().serialize(data, 16);
    msr.getVerticalBorder().serialize(data, 20);

    // the six border entries are only written when at least one of them is set
    if (!Arrays.equals(data, new byte[24])) {
      short type = (short) 0xD605;
      size += RecordEncoder.addRecord(type, 0, data, records);
    }

    if (msr.getRowHeight() != 0) {
      short type = (short) 0x9407;
      size += RecordEncoder.addRecord(type, msr.getRowHeight(), null, records);
    }
    if (msr.getColumnCount() > 0) {
      short count = msr.getColumnCount();
      // count byte, then (count + 1) column positions, then 20 bytes per cell
      int cellsOffset = (count + 1) * 2 + 1;
      data = new byte[count * 20 + cellsOffset];
      data[0] = (byte) count;
      short[] columnPositions = msr.getColumnPositions();
      for (int i = 0; i < columnPositions.length; i++) {
        LittleEndian.putShort(data, i * 2 + 1, columnPositions[i]);
      }
      ElementBlock[] cells = msr.getCellDescriptors();
      for (int i = 0; i < cells.length; i++) {
        cells[i].serialize(data, i * 20 + cellsOffset);
      }
      short type = (short) 0xD608;
      size += RecordEncoder.addBytesRecord(type, data, records);
    }
    // A layout options object that is null or empty produces no record.
    if (msr.getLayoutOptions() != null && !msr.getLayoutOptions().isEmpty()) {
      data = new byte[4];
      msr.getLayoutOptions().serialize(data, 0);
      short type = (short) 0x740A;
      size += RecordEncoder.addRecord(type, 0, data, records);
    }

    return RecordEncoder.concatRecords(records, size);
  }
}
