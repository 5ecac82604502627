/*
 * Builds a record that, on construction, fills an 8-byte header and a fixed default tree of Escher
 * records under one root container, with no workbook entries. initRecords rebuilds the whole tree.
 * close resets every record and closes every entry, then nulls the header, records, entries and
 * summaryInfo; after that the getters return null. Each close step checks for null first, so a
 * second close does no further work.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class WorkbookStream extends AbstractLeafRecord {

    public WorkbookEntry[] entries;

    public EscherRecord[] records;

    public long length;

    public byte[] header;
    public SummaryRecord summaryInfo;

    public WorkbookStream() {
        // Header values are written at byte offsets 0, 2 and 4 through LittleEndian helpers.
        header = new byte[8];
        LittleEndian.IL丨丨l(header, 0, 0x0F);
        LittleEndian.IL丨丨l(header, 2, RecordConstants.ROOT_VERSION.value);
        LittleEndian.丨il(header, 4, 0x00);
        // getEntries returns an empty array, not null, until entries is replaced.
        entries = new WorkbookEntry[0];
        initRecords();
    }

    // Builds the default record tree held by this record.
    public final void initRecords() {
        // The root container 0xf002 gets its children in this order: a SummaryRecord, a 0xf003
        // container and a 0xf004 container.
        BoxContainer o = new BoxContainer();
        o.setRecordId((short) 0xf002);
        o.setOptions((short) 0x0f);

        {
            // This local SummaryRecord lives only in the tree; the summaryInfo field is not
            // assigned here.
            SummaryRecord summaryInfo = new SummaryRecord();
            summaryInfo.setOptions((short) 0x10);
            summaryInfo.setInstance(1);
            o.addChild(summaryInfo);
        }

        {
            // The nested 0xf003 container holds a 0xf004 container with a StubRecord and a
            // FormatRecord of value 5.
            BoxContainer o1 = new BoxContainer();
            o1.setRecordId((short) 0xf003);
            o1.setOptions((short) 0x0f);

            {
                BoxContainer o2 = new BoxContainer();
                o2.setOptions((short) 0x0f);
                o2.setRecordId((short) 0xf004);

                StubRecord e1 = new StubRecord();
                e1.setOptions((short) 0x01);
                o2.addChild(e1);

                FormatRecord e2 = new FormatRecord();
                e2.setOptions((short) 0x02);
                e2.setValue(5);
                o2.addChild(e2);

                o1.addChild(o2);
            }
            o.addChild(o1);
        }

        {
            BoxContainer o1 = new BoxContainer();
            o1.setOptions((short) 0x0f);
            o1.setRecordId((short) 0xf004);

            {
                FormatRecord e1 = new FormatRecord();
                e1.setOptions((short) 0x12);
                e1.setValue(3072);
                o1.addChild(e1);
            }

            {
                // Record 0xf00b receives eight property entries in this order, each an id and
                // value pair.
                SizedShortWriter e1 = new SizedShortWriter();
                e1.setRecordId((short) 0xf00b);

                e1.addProperty(new IntEntry((short) 0x181, 0x08000000));
                e1.addProperty(new IntEntry((short) 0x183, 0x08000005));
                e1.addProperty(new ExtendedParameterEntry((short) 0x193, 0x99936E));
                e1.addProperty(new ExtendedParameterEntry((short) 0x194, 0x76B1BE));
                e1.addProperty(new ParameterSetEntry((short) 0x1BF, 0x0120012));
                e1.addProperty(new ParameterSetEntry((short) 0x1FF, 0x00080000));
                e1.addProperty(new ExtendedParameterEntry((short) 0x304, 0x09));
                e1.addProperty(new ExtendedParameterEntry((short) 0x33F, 0x010001));
                o1.addChild(e1);
            }
            o.addChild(o1);
        }

        // Replaces any earlier array, so calling initRecords again discards the old tree.
        records = new EscherRecord[]{o};
    }

    public WorkbookEntry[] getEntries() {
        return entries;
    }

    /**
     * Close the record(s), freeing up any resources.
     */
    @Override
    public void close() {
        header = null;

        // Records are reset and entries closed before their arrays are dropped.
        if (records != null) {
            for (EscherRecord record : records) {
                record.reset();
            }
            records = null;
        }

        if (entries != null) {
            for (WorkbookEntry entry : entries) {
                entry.close();
            }
            entries = null;
        }

        if (summaryInfo != null) {
            summaryInfo.reset();
            summaryInfo = null;
        }

    }

    public EscherRecord[] getRecords() {
        return records;
    }

    /**
     * @return the length stored for this record.
     */
    @Override
    public long getLength() {
        return length;
    }
}
