/*
 * Parses recLen records laid out as a run of 6-byte headers followed by the payloads of the
 * data-carrying records. A first pass reads each header and picks the record class. A second pass
 * fills each DataEntry's data in list order and advances the offset past the bytes each one
 * consumes.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;
import java.util.List;

public final class RecordParser {

    /**
     * Parses the records, starting at the given offset of the byte array
     */
    public List<Record> parseRecords(byte[] b, int offset, short recLen) {
        List<Record> records = new ArrayList<>();
        Record record;

        for (int i = 0; i < recLen; i++) {
            // Create the new record; the data of complex records is filled in below
            short options = LittleEndian.l丨Li1LL(b, offset);
            int length = LittleEndian.I1I(b, offset + 2);

            // True when any bit from bit 15 up is set in the sign-extended options. The low 14
            // bits are the raw type passed to RecordTypes.typeOf.
            boolean isExtended = (options & ~0x7fff) != 0;
            byte recType = RecordTypes.typeOf((short) (options & 0x3fff));

            // Only records that will get a data buffer are checked, so a bad length fails here
            // instead of when the array is created. The bound counts every byte from offset
            // onward, including the headers still to come.
            if (isExtended && recType != 1 && recType != 2 && recType != 3
                    && (length < 0 || length > b.length - offset)) {
                throw new IndexOutOfBoundsException("Record length " + length
                        + " exceeds the remaining " + (b.length - offset) + " bytes at offset " + offset);
            }

            // Branch order matters. Types 1 to 3 win even when extended, non-extended records of
            // any other type become ExtendedParameterEntry, and only extended records reach the
            // type 5 and DataEntry cases.
            if (recType == 1) {
                record = new ParameterSetEntry(options, length);
            }else if (recType == 2) {
                record = new Type2ValueEntry(options, length);
            }else if (recType == 3) {
                record = new Type3ValueEntry(options, length);
            }else if (!isExtended) {
                record = new ExtendedParameterEntry(options, length);
            }else if (recType==5) {
                record = new VariableDataEntry(options,new byte[length]);
            }else {
                record = new DataEntry(options, new byte[length]);
            }

            // Add it to the list
            records.add(record);

            // Increment past this record's header
            offset += 6;
        }

        // Fill in the data of the complex records
        for (Record record1 : records) {
            // Example: with recLen 2, the headers span 12 bytes, so the first payload is read at
            // the starting offset plus 12.
            if (record1 instanceof DataEntry) {
                final int readBytes;
                if (record1 instanceof VariableDataEntry) {
                    VariableDataEntry sp = (VariableDataEntry) record1;
                    readBytes = sp.fillData(b, offset);

                } else {
                    DataEntry NewEscer = (DataEntry) record1;
                    byte[] cb = NewEscer.getData();
                    System.arraycopy(b, offset, cb, 0, cb.length);

                    readBytes = cb.length;
                }
                offset += readBytes;
            }

        }

        return records;
    }
}
