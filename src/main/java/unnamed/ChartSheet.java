/*
 * Builds the drawing records for one sheet box: a container of shape records, a group holding an
 * axis record and an end record, and a PaintStyle carrying the box's alignment and text. The
 * constructor builds all three from the same TextBox. The getRecordGroup and getShapeProperties
 * overrides return the prebuilt group and container unchanged. createLineRecord also stores the
 * last child it adds in windowRecord, which getWindowRecord returns.
 */
package unnamed;

public class ChartSheet extends ShapeFactory {
    public DimensionRecord windowRecord;
    public BoxContainer lineRecord;
    public BoxGroup recordGroup;
    public PaintStyle pen;

    public ChartSheet(TextBox sheetBox, int index) {
        // This call must come before getWindowRecord is used, since windowRecord is only assigned
        // as a side effect of createLineRecord.
        lineRecord = createLineRecord(sheetBox, index);
        recordGroup = createRecordGroup(sheetBox, index);
        pen = createPen(sheetBox);
    }

    public PaintStyle getPen() {
        return pen;
    }

    @Override
    public BoxGroup getRecordGroup() {
        return recordGroup;
    }

    /**
     * Copies horizontal and vertical alignment and text from the box, and always sets filled to
     * true and mode to 0.
     */
    public final PaintStyle createPen(TextBox sheetBox) {
        PaintStyle pen = new PaintStyle();
        pen.setHorizAlign(sheetBox.getHorizAlign());
        pen.setVertAlign(sheetBox.getVertAlign());
        pen.setFilled(true);
        pen.setMode(0);
        pen.setText(sheetBox.getText());
        return pen;
    }

    public final BoxContainer createLineRecord(TextBox sheetBox, int index) {
        BoxContainer group = new BoxContainer();
        FormatRecord format = new FormatRecord();
        SizedShortWriter sizedRecord = new SizedShortWriter();
        new LayerView();
        EscherRecord data = new EscherDataRecord();
        // Stored in the field rather than a local, so the same object that goes into the container
        // stays reachable through getWindowRecord.
        windowRecord = new DimensionRecord();
        group.setRecordId((short) -4092);
        group.setOptions((short) 15);
        format.setRecordId((short) -4086);
        format.setOptions((short) 3234);
        format.setIndex(index);
        format.setFlags(2560);
        sizedRecord.setRecordId((short) -4085);
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 128, 0));
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 129, sheetBox.getLeftMargin()));
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 131, sheetBox.getRightMargin()));
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 132, sheetBox.getBottomMargin()));
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 130, sheetBox.getTopMargin()));
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 133, 0));
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 135, 0));
        sizedRecord.addEntry(new ExtendedParameterEntry((short) 959, 524288));
        // Runs after the fixed property entries, so anything it adds follows them in the property
        // record.
        writeShapeProperties(sheetBox, sizedRecord);
        EscherRecord rec3 = createFormatter(sheetBox.getFormat());
        data.setRecordId((short) -4079);
        data.setOptions((short) 0);
        windowRecord.setRecordId((short) -4083);
        windowRecord.setOptions((short) 0);
        // Children go in a fixed order: format, properties, the formatter built from the box's
        // format, data, then windowRecord.
        group.addChildRecord(format);
        group.addChildRecord(sizedRecord);
        group.addChildRecord(rec3);
        group.addChildRecord(data);
        group.addChildRecord(windowRecord);
        return group;
    }

    public final BoxGroup createRecordGroup(TextBox sheetBox, int index) {
        BoxGroup group = new BoxGroup();
        AxisRecord axis = new AxisRecord();
        // The id is narrowed to short, so values above 32767 wrap around.
        axis.setId((short) sheetBox.getId());
        axis.setAxisType(toIndex(index));
        axis.setFlagOne(true);
        axis.setFlagTwo(true);
        axis.setFlagThree(true);
        axis.setFlagFour(true);
        FontEndRecord end = new FontEndRecord();
        group.addChildRecord(axis);
        group.addChildRecord(end);
        return group;
    }

    @Override
    public BoxContainer getShapeProperties() {
        return lineRecord;
    }

    public EscherRecord getWindowRecord() {
        return windowRecord;
    }
}
