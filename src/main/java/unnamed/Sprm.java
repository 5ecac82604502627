/*
 * Reads one sprm from a byte buffer: the constructor takes the sprm value at offset, sets the read
 * position two bytes later and computes the size from the size code. Opcode, size code and operand
 * type come from applying the pooled static masks to the sprm value. getOperand reads from the
 * position that computeSize may have moved past a length prefix, so computeSize must run first, as
 * the constructor ensures.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class Sprm {
    public static final SharedInstance2 OPCODE_MASK = InstancePool.getOrCreate(511);
    public static final SharedInstance2 SIZE_CODE_MASK = InstancePool.getOrCreate(57344);
    public static final SharedInstance2 OPERAND_TYPE_MASK;
    /**
     * The caller's array held as is; getGrpprl returns this same array.
     */
    public byte[] buffer;
    public short sprm;
    public int startOffset;
    /**
     * Starts just after the sprm and, for size code 6, is moved past the length prefix.
     */
    public int position;
    public int size;

    static {
        // the 512 mask is requested from the pool but not kept
        InstancePool.getOrCreate(512);
        OPERAND_TYPE_MASK = InstancePool.getOrCreate(7168);
    }

    public Sprm(byte[] buffer, int offset) {
        this.buffer = buffer;
        this.sprm = LittleEndian.l丨Li1LL(buffer, offset);
        this.startOffset = offset;
        this.position = offset + 2;
        // Must follow the sprm assignment, since the size code is read from it; may advance
        // position.
        this.size = this.computeSize(this.sprm);
    }

    public static int operandType(short sprm) {
        return OPERAND_TYPE_MASK.getValue(sprm);
    }

    public static int opcodeOf(short sprm) {
        return OPCODE_MASK.getValue(sprm);
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Returns a fixed size per size code, or for code 6 three plus a length read from the buffer;
     * the opcode matters only for code 6.
     */
    public final int computeSize(short opcode) {
        switch (this.getSizeCode()) {
            case 0:
            case 1:
                return 3;
            case 2:
            case 4:
            case 5:
                return 4;
            case 3:
                return 6;
            case 6:
                int start = this.position;
                // these two opcodes carry a two-byte length, all others a one-byte length
                if (opcode != -10744 && opcode != -14827) {
                    byte[] data = this.buffer;
                    int index = start++;
                    byte length = data[index];
                    this.position = start;
                    // Masking turns the signed byte into 0 to 255, e.g. byte -16 gives length 240
                    // and size 243.
                    return 3 + (length & 255);
                } else {
                    // The two-byte length is masked into 0 to 65535 and position moves two bytes.
                    int length = LittleEndian.l丨Li1LL(this.buffer, start);
                    this.position = start + 2;
                    return 3 + (length & '\uffff');
                }
            case 7:
                return 5;
            default:
                throw new IllegalArgumentException("SPRM contains an invalid size code");
        }
    }

    public byte[] getGrpprl() {
        return this.buffer;
    }

    public int getOpcode() {
        return OPCODE_MASK.getValue(this.sprm);
    }

    public int getOperand() {
        byte[] operand;
        byte length;
        switch (this.getSizeCode()) {
            case 0:
            case 1:
                // A single byte, sign-extended, so 0xFF returns -1.
                return this.buffer[this.position];
            case 2:
            case 4:
            case 5:
                return LittleEndian.l丨Li1LL(this.buffer, this.position);
            case 3:
                return LittleEndian.I1I(this.buffer, this.position);
            case 6:
                length = this.buffer[this.position + 1];
                operand = new byte[4];

                // Copies at most four bytes starting one past position, skipping indexes past the
                // buffer end; a negative length byte gives a negative count, so nothing is copied
                // and the array stays zero-filled.
                int count = Math.min(length, operand.length);
                for(int index = 0; index < count; ++index) {
                    if (this.position + 1 + index < this.buffer.length) {
                        operand[index] = this.buffer[this.position + 1 + index];
                    }
                }

                return LittleEndian.I1I(operand, 0);
            case 7:
                operand = new byte[4];
                // Three buffer bytes fill the low slots and the fourth is forced to zero before
                // decoding.
                operand[0] = this.buffer[this.position];
                operand[1] = this.buffer[this.position + 1];
                operand[2] = this.buffer[this.position + 2];
                operand[3] = 0;
                return LittleEndian.I1I(operand, 0);
            default:
                throw new IllegalArgumentException("SPRM contains an invalid size code");
        }
    }

    public int getOperandType() {
        return OPERAND_TYPE_MASK.getValue(this.sprm);
    }

    public int getSizeCode() {
        return SIZE_CODE_MASK.getValue(this.sprm);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[SPRM] (0x");
        // Masking to 16 bits keeps a negative sprm from sign-extending, so -1 prints as ffff.
        builder.append(Integer.toHexString(this.sprm & '\uffff'));
        builder.append("): ");

        try {
            builder.append(this.getOperand());
        } catch (Exception e) {
            builder.append("(error)");
        }

        return builder.toString();
    }

    public int getOperandSize() {
        return this.size;
    }
}
