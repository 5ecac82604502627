package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public class ShortFieldHeader {

	/* 2 bytes */
	public short value;

	public ShortFieldHeader(byte[] data, int index) {
		this.value = LittleEndian.getShort(data, index);
		// Only the first short is kept, but all three are read.
		index += 2;

		// the next two shorts are read but not kept
		LittleEndian.getShort(data, index);
		index += 2;
		LittleEndian.getShort(data, index);
	}

	public static int getByteSize() {
		// Six bytes, matching the three shorts the constructor reads.
		return 2 + 2 + 2;
	}
}
