package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;
import java.util.List;

/**
 * A record is either raw bytes or a list of child records. Size and serialization pick the raw
 * path only when there are no children.
 */
public abstract class EscherRecord2 extends StreamRecord {

	public static boolean deserializeEscher;

	static {
		try {
			// Reading the property can throw under a security manager. It is then treated as
			// unset.
			deserializeEscher = System.getProperty("poi.deserialize.escher") != null;
		} catch (SecurityException e) {
			deserializeEscher = false;
		}
	}

	/** The raw record bytes. */
	public ByteArrayBuffer rawData = new ByteArrayBuffer();

	public List<EscherRecord> children = new ArrayList<>();

	@Override
	public abstract short getSid();

	public abstract String getRecordName();

	@Override
	public int getRecordSize() {
		int result = 0;
		byte[] bytes = getRawData();
		// With children, the raw data is ignored and the size is their sum: children of 10 and 20
		// give 30.
		if (children.size() == 0 && bytes != null) {
			return bytes.length;
		}
		for (EscherRecord R : children) {
			result += R.getRecordSize();
		}
		return result;
	}

	public boolean addChild(EscherRecord r) {
		return (children.add(r));
	}

	/**
	 * Get all the child records that are BoxContainers.
	 */
	public List<BoxContainer> getChildContainers() {
		List<BoxContainer> recs = new ArrayList<>();
		for (EscherRecord R : children) {
			if (R instanceof BoxContainer) {
				recs.add((BoxContainer) R);
			}
		}
		return recs;
	}

	/**
	 * @return a string representing this record and its children
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		// Uses the platform line separator, so the output differs between systems.
		String nl = System.getProperty("line.separator");

		result.append('[' + getRecordName() + ']' + nl);
		if (children.size() == 0) {
			result.append("No Escher Records Decoded" + nl);
		}
		for (EscherRecord child : children) {
			result.append(child.toString());
		}
		result.append("[/" + getRecordName() + "]" + nl);
		return result.toString();
	}

	/**
	 * Return the immediate children
	 */
	public List<EscherRecord> getChildren() {
		// Returns the live list, so changes made through it change this record.
		return (children);
	}

	/**
	 * Removes all immediate children.
	 */
	public void clearChildren() {
		children.clear();
	}

	/** Get a child by index (0 based). */
	public EscherRecord getChild(int index) {
		return children.get(index);
	}

	public void parseRawData() {
		byte[] data = getRawData();
		// Parses the whole raw buffer from offset 0 and replaces any existing children.
		readChildren(0, data.length, data);
	}

	public byte[] getRawData() {
		return rawData.toByteArray();
	}

	/** Writes the header and then the raw data or the children into {@code data}. */
	@Override
	public int serialize(int offset, byte[] data) {
		LittleEndian.Ll丨1(data, offset + 0, getSid());
		// The length field is the record size minus the 4 header bytes, truncated to a short.
		LittleEndian.Ll丨1(data, offset + 2, (short) (getRecordSize() - 4));

		byte[] rd = getRawData();

		if (children.size() == 0 && rd != null) {
			LittleEndian.Ll丨1(data, offset + 0, getSid());
			LittleEndian.Ll丨1(data, offset + 2, (short) (getRecordSize() - 4));
			// The raw payload follows the 4-byte header. Sid and length are already written above.
			System.arraycopy(rd, 0, data, offset + 4, rd.length);
			return rd.length + 4;
		}

		LittleEndian.Ll丨1(data, offset + 0, getSid());
		LittleEndian.Ll丨1(data, offset + 2, (short) (getRecordSize() - 4));
		offset += 4;
		for (EscherRecord r : children) {
			// Each child writes at the running offset and returns the bytes it used.
			offset += r.serializeWithListener(offset, data, new NoOpListener());
		}
		return getRecordSize();
	}

	/** Replaces the children with the records parsed from {@code data}. */
	public final void readChildren(int offset, int bytesRemaining, byte[] data) {
		// Clears first, so a parse replaces the children rather than adding to them.
		children.clear();
		ReadContext recordFactory1 = new DefaultSprmFactory();

		int pos = offset;
		while (pos < offset + bytesRemaining) {
			EscherRecord newRecord = recordFactory1.createRecord(data, pos);
			// Each record must consume at least one byte, or the loop never advances.
			int bytesRead = newRecord.readFieldsFromBytes(data, pos, recordFactory1);
			pos += bytesRead;
			children.add(newRecord);
		}
	}

	/**
	 * Appends to the raw data of this object.
	 * @param data the raw data
	 */
	public void setRawData(final byte[] data) {
		// Appends rather than replaces: two calls leave both arrays concatenated.
		this.rawData.append(data);
	}

	public void copyRawFrom(final EscherRecord2 source) {
		// Appends the source's bytes to this record's own raw data.
		this.rawData.append(source.getRawData());
	}

	/**
	 * Returns the first child record, that is an instance of the
	 * BoxContainer class, or <code>null</code>.
	 */
	public BoxContainer findChildContainer() {
		for (EscherRecord child : children) {
			if (child instanceof BoxContainer) {
				return (BoxContainer) child;
			}
		}
		return null;
	}

    /**
     * @return cloned object
     */
    @Override
    public Object clone() {
        // The copy is produced by reserialising this record.
        return cloneViaReserialise();
    }

}
