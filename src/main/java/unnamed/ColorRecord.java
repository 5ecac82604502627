package unnamed;

public final class ColorRecord extends AbstractRecord implements Cloneable {

    /**
     * New records start indexed, with a 36-byte zeroed data array.
     */
    public ColorRecord() {
        setIndexed(true);
        setData(new byte[36]);
    }

    /**
     * Returns the format's RGB color, or for an indexed format the RGB value of
     * palette entries 1 to 16; other indices give -1.
     */
    public int getIndexedRgb() {
        if(!getFormat().isIndexed()) return getFormat().getRgb();
        switch(getIndex()) {
        case 0x01: return 0x000000;
        case 0x02: return 0xFF0000;
        case 0x03: return 0xFFFF00;
        case 0x04: return 0x00FF00;
        case 0x05: return 0xFF00FF;
        case 0x06: return 0x0000FF;
        case 0x07: return 0x00FFFF;
        case 0x08: return 0xFFFFFF;
        case 0x09: return 0x800000;
        case 0x0A: return 0x808000;
        case 0x0B: return 0x008000;
        case 0x0C: return 0x800080;
        case 0x0D: return 0x000080;
        case 0x0E: return 0x008080;
        case 0x0F: return 0x808080;
        case 0x10: return 0xC0C0C0;
        // Index 0 and any index above 0x10 land here.
        default: return -1;
        }
    }

    /**
     * Returns a copy of this record with cloned components and data.
     * 
     * @return the clone of this record
     * 
     * @exception CloneNotSupportedException if superclass does not support cloning
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Each component and the data array is cloned, so changes to the copy do not reach the
        // original.
        ColorRecord o = (ColorRecord) super.clone();
        o.setFormat(getFormat().clone());
        o.setFont((DateTimeValue) getFont().clone());
        o.setBorder((DateTimeValue) getBorder().clone());
        o.setFill((DateTimeValue) getFill().clone());
        o.setProtection((DateTimeValue) getProtection().clone());
        o.setData((byte[]) getData().clone());
        o.setCondition((CellStyleRecord) getCondition().clone());
        o.setPattern((PatternRecord) getPattern().clone());
        return o;
    }

}
