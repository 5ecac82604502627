/*
 * Holds a date and time as two 16-bit words, read from and written to a little-endian byte array
 * as four bytes at an offset. The constant masks pick fields inside those words: minute, hour and
 * day from the time word, and month and year from the date word. toCalendar builds a Calendar from
 * these fields, while equals and hashCode compare only the two raw words.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.Calendar;

public final class DateTimeStruct implements Cloneable {

	public static final SharedInstance2 MINUTE_MASK = InstancePool.getOrCreate(0x003F);
	public static final SharedInstance2 HOUR_MASK = InstancePool.getOrCreate(0x07C0);
	public static final SharedInstance2 DAY_MASK = InstancePool.getOrCreate(0xF800);

	public static final SharedInstance2 MONTH_MASK = InstancePool.getOrCreate(0x000F);
	public static final SharedInstance2 YEAR_MASK = InstancePool.getOrCreate(0x1FF0);

	/**
	 * The time word sits at the offset and the date word two bytes after it, the same order the
	 * constructor reads and writeTo writes.
	 */
	public short timeWord;
	public short dateWord;

	static {
		// the 0xE000 mask is created but not kept
		InstancePool.getOrCreate(0xE000);
	}

	public DateTimeStruct() {
	}

	public DateTimeStruct(byte[] date, int offset) {
		timeWord = LittleEndian.l丨Li1LL(date, offset);
		dateWord = LittleEndian.l丨Li1LL(date, offset + 2);
	}

	public void writeTo(byte[] date, int offset) {
		LittleEndian.Ll丨1(date, offset, timeWord);
		LittleEndian.Ll丨1(date, offset + 2, dateWord);
	}

	public Calendar toCalendar() {
		Calendar c = Calendar.getInstance();
		// The year field counts from 1900 and the month field from 1, while Calendar months start
		// at 0, so a month field of 1 becomes January.
		c.set(YEAR_MASK.extract(dateWord) + 1900, MONTH_MASK.extract(dateWord) - 1, DAY_MASK.extract(timeWord), HOUR_MASK.extract(timeWord), MINUTE_MASK.extract(timeWord), 0);
		// Seconds are set to 0 above and milliseconds here, so a result depends only on the two
		// words and the default time zone.
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	public boolean isEmpty() {
		return timeWord == 0 && dateWord == 0;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DateTimeStruct)) return false;
		DateTimeStruct other = (DateTimeStruct) obj;
		return timeWord == other.timeWord && dateWord == other.dateWord;
	}

	@Override
	public int hashCode() {
		return 31 * timeWord + dateWord;
	}

	@Override
	public String toString() {
		// Two zero words are reported as empty instead of being turned into a calendar.
		if (isEmpty()) return "[DTTM] EMPTY";
		return "[DTTM] " + this.toCalendar();
	}

}
