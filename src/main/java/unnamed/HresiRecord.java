/*
 * Holds a two-byte value in the base record's first and second fields: the short constructor fills
 * a two-byte buffer through LittleEndian and hands it to readFrom, and getValue writes the fields
 * back into such a buffer and reads the short out of it. Equality, hashing and the empty check
 * depend only on first and second, so records with the same pair compare equal and hash alike.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class HresiRecord extends BaseRecord implements Cloneable {

	public HresiRecord() {
	}

	public HresiRecord(short value) {
	    byte[] data = new byte[2];
		LittleEndian.lIi丨I(data, value);
        readFrom(data, 0);
	}

	@Override
	public HresiRecord clone() {
        try {
            return (HresiRecord) super.clone();
        } catch(CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

	@Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null) return false;
        if(getClass() != o.getClass()) return false;
        BaseRecord other = (HresiRecord) o;
        if(first != other.first) return false;
        return (second == other.second);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Classic 31-multiplier mix; with first 1 and second 2 it gives 31 * (31 * 1 + 1) + 2 =
        // 994.
        result = prime * result + first;
        result = prime * result + second;
        return result;
    }

	/**
     * Returns true if both values are zero.
     * @return true if both values are zero
     */
    public boolean isEmpty() {
    	return (first == 0) && (second == 0);
    }

    /**
     * Returns {@code short} value.
     * 
     * @return the short value
     */
    public short getValue() {
        byte[] data = new byte[2];
        writeTo(data, 0);
        return LittleEndian.Ilil(data);
    }
    
    @Override
	public String toString() {
		return isEmpty() ? "[HRESI] EMPTY" : super.toString();
	}

}
