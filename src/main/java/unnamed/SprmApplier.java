/*
 * Builds character formatting by replaying a packed list of modifiers over a base StyleProperties
 * record. applyBytes clones the base and walks the bytes with SprmIterator from the given offset.
 * For each modifier whose operand type is 2, it switches on the opcode and sets one or more fields
 * on the clone; unknown opcodes are ignored. Some opcodes read little-endian shorts or whole
 * records straight from the byte array at the modifier's position. Toggle opcodes resolve against
 * the untouched base through resolveToggle. Modifiers are applied in array order to the same
 * clone, so a later one overwrites fields set by an earlier one.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

/**
 * Holds only static methods: applyBytes is the entry point, and resolveToggle serves the eight
 * toggle opcodes, 53 to 60.
 */
public final class SprmApplier extends IntBoolUtil
{
    /**
     * Takes a base StyleProperties record and a byte[] of Sprms in the form
     * of a &quot;grpprl&quot;, and returns a new StyleProperties record that
     * is the result of applying the Sprm's to the base StyleProperties.
     * 
     * @param base   the base StyleProperties to apply the Sprm's to
     * @param sprm   an array of bytes as a &quot;grpprl&quot;
     * @param devance   the offset of the first Sprm in the array
     * 
     * @return   a StyleProperties object with applied settings
     */
    public static StyleProperties applyBytes( StyleProperties base, byte[] sprm, int devance )
    {
        StyleProperties p;
        try {
            // Working on a clone leaves base unchanged. That matters because the toggle, position
            // and reset cases below read base for the values from before any modifier was applied.
            p = (StyleProperties)base.clone();
        } catch(CloneNotSupportedException ex) {
            throw new RuntimeException("There is no way this exception should happen!!");
        }
        
        SprmIterator iter = new SprmIterator(sprm, devance);
        while (iter.hasNext()) {
            Sprm sp = iter.next();
            // Modifiers whose operand type is not 2 are skipped whole, whatever their opcode.
            if(sp.getOperandType() != 2) continue;
            switch (sp.getOpcode()) {
                case 0:
                    p.setDeleted(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 1:
                    p.setRevised(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 2:
                    p.setStrike(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 3:
                    p.setFontIndex(sp.getOperand());
                    p.setModified(true);
                    break;
                case 4:
                    p.setRevisionAuthor((short) sp.getOperand());
                    break;
                case 5:
                    p.setRevisionDate(new DateTimeRecord(sp.getGrpprl(), sp.getPosition()));
                    break;
                case 6:
                    p.setCondensed(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 8: {
                    int operand = sp.getOperand();
                    p.setCaps(IntBoolUtil.toBool((short) (operand & 0xFF)));
                    p.setColor((short) (operand & 0xFFFF00));
                    break;
                }
                case 9:
                    p.setModified(true);
                    // Two little-endian shorts follow each other at the operand position: left at
                    // position and right at position + 2.
                    p.setLeft(LittleEndian.getShort(sp.getGrpprl(), sp.getPosition()));
                    p.setRight(LittleEndian.getShort(sp.getGrpprl(), sp.getPosition() + 2));
                    break;
                case 10:
                    p.setEmbedded(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 12:
                    p.setHighlightColor((byte) sp.getOperand());
                    p.setHighlighted(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 14:
                    p.setObj(sp.getOperand());
                    break;
                case 48:
                    p.setStyleIndex(sp.getOperand());
                    break;
                case 50:
                    // reset the toggled properties to plain text
                    p.setBold(false);
                    p.setItalic(false);
                    p.setOutline(false);
                    p.setUnderline(false);
                    p.setFieldHidden(false);
                    p.setSmallCaps(false);
                    p.setAllCaps(false);
                    p.setHidden(false);
                    p.setUnderlineType((byte) 0);
                    p.setColorIndex((byte) 0);
                    break;
                case 51:
                    try {
                        boolean modified = p.isModified();
                        // Replaces the result with a fresh clone of base, which drops every change
                        // made by earlier modifiers in this array. Only the modified flag is
                        // carried over, and later modifiers still apply on top.
                        p = (StyleProperties) base.clone();
                        p.setModified(modified);
                    } catch(CloneNotSupportedException ex) {
                        // the result keeps its current values
                    }
                    break;
                case 53:
                    // The toggle is resolved against base.isBold(), not the current result. So
                    // 0x81 inverts the base value even if an earlier modifier has already changed
                    // bold.
                    p.setBold(resolveToggle((byte) sp.getOperand(), base.isBold()));
                    break;
                case 54:
                    p.setItalic(resolveToggle((byte) sp.getOperand(), base.isItalic()));
                    break;
                case 55:
                    p.setUnderline(resolveToggle((byte) sp.getOperand(), base.isUnderline()));
                    break;
                case 56:
                    p.setOutline(resolveToggle((byte) sp.getOperand(), base.isOutline()));
                    break;
                case 57:
                    p.setFieldHidden(resolveToggle((byte) sp.getOperand(), base.isFieldHidden()));
                    break;
                case 58:
                    p.setSmallCaps(resolveToggle((byte) sp.getOperand(), base.isSmallCaps()));
                    break;
                case 59:
                    p.setAllCaps(resolveToggle((byte) sp.getOperand(), base.isAllCaps()));
                    break;
                case 60:
                    p.setHidden(resolveToggle((byte) sp.getOperand(), base.isHidden()));
                    break;
                case 61:
                    p.setAsciiFont((short) sp.getOperand());
                    break;
                case 62:
                    p.setUnderlineType((byte) sp.getOperand());
                    break;
                case 63: {
                    // low byte: font size, second byte: size step, third byte: vertical position
                    int operand = sp.getOperand();
                    // A low byte of 0 means "keep the current size", so a size of 0 can't be set
                    // through this opcode.
                    int size = operand & 0xFF;
                    if (size != 0) {
                        p.setFontSize(size);
                    }
                    // The second byte is read as signed and shifted right by one. That drops bit
                    // 0x100, which is used separately as the adjust flag below. For example, 0x04
                    // gives step 2, which turns size 20 into 24. 0xFE sign-extends, shifts to
                    // 0x7FFFFFFF and casts back to −1, which turns 20 into 18. The result never
                    // goes below 2.
                    byte step = (byte) ((byte) ((0xFF00 & operand) >>> 8) >>> 1);
                    if (step != 0) {
                        p.setFontSize(Math.max(p.getFontSize() + step * 2, 2));
                    }
                    byte position = (byte) ((0xFF0000 & operand) >>> 16);
                    // A third byte of 0x80 means "leave the vertical position as it is"; any other
                    // value, including 0, is stored as a signed offset.
                    if (position != (byte) 0x80) {
                        p.setVerticalPosition((short) position);
                    }
                    // With the adjust bit set, moving text off the baseline, when base had no
                    // offset, shrinks it by 2. Returning it to 0, when base had an offset, grows
                    // it by 2. Case 70 applies the same rule.
                    boolean adjust = (operand & 0x100) > 0;
                    if (adjust && position != (byte) 0x80 && position != 0 && base.getVerticalPosition() == 0) {
                        p.setFontSize(Math.max(p.getFontSize() - 2, 2));
                    }
                    if (adjust && position == 0 && base.getVerticalPosition() != 0) {
                        p.setFontSize(Math.max(p.getFontSize() + 2, 2));
                    }
                    break;
                }
                case 64:
                    p.setSpacing(sp.getOperand());
                    break;
                case 65:
                case 109:
                    p.setLanguage((short) sp.getOperand());
                    break;
                case 66:
                    p.setColorIndex((byte) sp.getOperand());
                    break;
                case 67:
                    p.setFontSize(sp.getOperand());
                    break;
                case 68: {
                    byte step = (byte) sp.getOperand();
                    // Each signed step changes the size by 2, with a floor of 2. For example, size
                    // 10 with step −5 would give 0 and is raised to 2.
                    p.setFontSize(Math.max(p.getFontSize() + step * 2, 2));
                    break;
                }
                case 69:
                    p.setVerticalPosition((short) sp.getOperand());
                    break;
                case 70:
                    // A nonzero operand shrinks the size by 2 only when base sits on the baseline.
                    // Zero grows it by 2 only when base was offset. Otherwise the size is left as
                    // it is.
                    if (sp.getOperand() != 0) {
                        if (base.getVerticalPosition() == 0) {
                            p.setFontSize(Math.max(p.getFontSize() - 2, 2));
                        }
                    } else if (base.getVerticalPosition() != 0) {
                        p.setFontSize(Math.max(p.getFontSize() + 2, 2));
                    }
                    break;
                case 72:
                    p.setVerticalAlign((byte) sp.getOperand());
                    break;
                case 73:
                    p.setFontSize(LittleEndian.getShort(sp.getGrpprl(), sp.getPosition()));
                    break;
                case 74: {
                    short delta = LittleEndian.getShort(sp.getGrpprl(), sp.getPosition());
                    // The delta is a little-endian short read from the array. Unlike the other
                    // size cases, the floor here is 8, so size 12 with delta −10 gives 8.
                    p.setFontSize(Math.max(p.getFontSize() + delta, 8));
                    break;
                }
                case 75:
                    p.setKern(sp.getOperand());
                    break;
                case 77: {
                    // operand is a percentage of the current font size
                    int increase = (int) (sp.getOperand() / 100.0F * p.getFontSize());
                    p.setFontSize(p.getFontSize() + increase);
                    break;
                }
                case 78:
                    p.setCharFlags(new CharFlags((short) sp.getOperand()));
                    break;
                case 79:
                    p.setAsciiFont((short) sp.getOperand());
                    break;
                case 80:
                    p.setEastAsianFont((short) sp.getOperand());
                    break;
                case 81:
                    p.setOtherFont((short) sp.getOperand());
                    break;
                case 83:
                    p.setBoldBi(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 84:
                    p.setItalicBi(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 85:
                    p.setModified(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 86:
                    p.setComplexScript(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 87: {
                    byte[] data = sp.getGrpprl();
                    int offset = sp.getPosition();
                    // Layout at the operand position: a flag byte, a little-endian author short at
                    // +1, then a date record from +3.
                    p.setFormatChanged(data[offset] != 0);
                    p.setFormatAuthor(LittleEndian.getShort(data, offset + 1));
                    p.setFormatDate(new DateTimeRecord(data, offset + 3));
                    break;
                }
                case 88:
                    p.setNoProof(IntBoolUtil.toBool(sp.getOperand()));
                    break;
                case 89:
                    p.setFontHint((byte) sp.getOperand());
                    break;
                case 98: {
                    byte[] properties = new byte[32];
                    byte[] data = sp.getGrpprl();
                    int offset = sp.getPosition();
                    p.setPropertiesChanged(data[offset] != 0);
                    p.setPropertiesAuthor(LittleEndian.getShort(data, offset + 1));
                    p.setPropertiesDate(new DateTimeRecord(data, offset + 3));
                    // Same header as case 87, followed by 32 bytes copied from +7, so the array
                    // must hold at least offset + 39 bytes or arraycopy throws.
                    System.arraycopy(data, offset + 7, properties, 0, 32);
                    p.setPropertiesData(properties);
                    break;
                }
                case 99:
                    p.setBidiLanguage((short) sp.getOperand());
                    break;
                case 100:
                    p.setDeletionDate(new DateTimeRecord(sp.getGrpprl(), sp.getPosition()));
                    break;
                case 101:
                    p.setBorder(new BorderRecord(sp.getGrpprl(), sp.getPosition()));
                    break;
                case 102:
                    p.setShading(new ShadingRecord(sp.getGrpprl(), sp.getPosition()));
                    break;
                case 110:
                    p.setFarEastLanguage((short) sp.getOperand());
                    break;
                case 111:
                    p.setAnimation((byte) sp.getOperand());
                    break;
                case 112:
                    p.setColorValue(new ColorRef(sp.getOperand()));
                    break;
                case 119:
                    p.setUnderlineColor(new ColorRef(sp.getOperand()));
                    break;
                default:
                    // unknown Sprm opcode
                    break;
            }
        }
        
        return p;
    }
    
    
    // 0 and 1 set the value; 0x80 keeps and 0x81 inverts the base value
    public static boolean resolveToggle(byte toggle, boolean base) {
        if(toggle == 0) return false;
        if(toggle == 1) return true;
        // Only bits 0x80 and 0x01 are kept for any other value. So 0x83 masks to 0x81 and also
        // inverts, while a value such as 0x02 masks to 0 and falls through to false.
        int i = toggle & 0x81;
        if(i == 128) return base;
        if(i == 129) return !base;
        
        return false;
    }
}
