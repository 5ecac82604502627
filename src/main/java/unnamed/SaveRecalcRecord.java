/*
 * A record with sid 0x5F that carries one two-byte recalc flag. setRecalc stores 1 or 0, and
 * writeTo emits that short, which is why getRecordSize is 2.
 */
package unnamed;

public final class SaveRecalcRecord extends BiffRecord {

	public short recalc;

	@Override
	public void writeTo(final EndianOutput out) {
		out.writeShort(recalc);
	}

	@Override
	public int getRecordSize() {
		return 2;
	}

	public void setRecalc(final boolean recalc) {
		this.recalc = (short) (recalc ? 1 : 0);
	}

	public boolean isRecalc() {
		// Only the exact value 1 counts as true, so any other stored short, such as 2, reads as
		// false.
		return recalc == 1;
	}

	@Override
	public Object clone() {
		final SaveRecalcRecord rec = new SaveRecalcRecord();
		rec.recalc = recalc;
		return rec;
	}

	@Override
	public short getSid() {
		return 0x5F;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();

		sb.append("[SAVERECALC]\n").append("    .recalc         = ")
				.append(isRecalc()).append("\n").append("[/SAVERECALC]\n");
		return sb.toString();
	}
}
