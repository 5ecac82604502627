/*
 * Parses a length-prefixed block of a byte array into records built by DefaultSprmFactory, and
 * offers the first record as a style when it is a BoxContainer.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.ArrayList;

public class SprmList extends SprmContainer
{
	public ArrayList<EscherRecord> sprms;

	public SprmList(byte[] bufferKey, int offset)
	{
		super(bufferKey, offset);
		// Example with offset 0: an int 40 at 0 gives end 40, and a short 6 at 4 gives pos 10. If
		// the short at 6 is not 102, a short 12 at 10 gives countLoc 22, so records are read from
		// byte 6 through 21.
		int end = offset + LittleEndian.getInt(bufferKey, offset);
		int loc = offset + 4;
		int pos = offset + LittleEndian.getShort(bufferKey, loc) + 4;
		if (LittleEndian.getShort(bufferKey, loc + 2) == 102)
		{
			pos += LittleEndian.getUByte(bufferKey, pos) + 1;
		}
		int countLoc = pos + LittleEndian.getShort(bufferKey, pos);
		if (countLoc >= end) {
			// A count offset past end falls back to pos, so only the 4 bytes from pos - 4 are
			// read.
			countLoc = pos;
		}
		this.sprms = readSprms(bufferKey, pos - 4, countLoc - pos + 4);
	}

	public final ArrayList<EscherRecord> readSprms(final byte[] bufferKey, int loc, int count)
	{

		ArrayList<EscherRecord> escherRecords = new ArrayList<>();
		ReadContext recordFactory = new DefaultSprmFactory();

		int pos = loc;

		int end = loc + count;
		while (pos < end)
		{
			try
			{
				EscherRecord r = recordFactory.createRecord(bufferKey, pos);
				escherRecords.add(r);
				pos += r.readFieldsFromBytes(bufferKey, pos, recordFactory);
			}
			catch (Exception e)
			{
				// Any record failure discards every parsed record and leaves sprms null, which
				// getStyle() treats as no style.
				return null;
			}
		}
		return escherRecords;
	}

	public AbstractShapeWrapper getStyle()
	{
		if ((this.sprms != null) && (this.sprms.size() > 0) && (this.sprms.get(0) instanceof BoxContainer))
		{
			return StyleFactory.create((BoxContainer) this.sprms.get(0), null);
		}
		return null;
	}

	public int getOffset() {
		return this.offset; }

	public int getLength() { return this.length; }

	public int getRecordCount() {
		return this.recordCount; }

	public int getDataLength() {
		return this.dataLength;
	}
}
