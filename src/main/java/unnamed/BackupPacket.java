/*
 * Represents a record that carries one 16-bit backup value. It writes that short as its whole
 * body, reports a fixed size and a fixed identifier, and renders the value in hex for debugging.
 */
package unnamed;

public final class BackupPacket extends BiffRecord
{


    public short backup;


    /**
     * Get the backup field for the Backup record.
     */
    public short getBackup()
    {
        return backup;
    }

    @Override
    public void writeTo(RecordOutput out) {

        out.writeShort(this.getBackup());

    }

    @Override
    public int getSize()
    {
        // Matches the single short that writeTo writes.
        return 2;
    }

    @Override
    public short getSid()
    {
        return  0x40;
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[BACKUP]\n");
        buffer.append("    .backup          = ")
                .append(Integer.toHexString(getBackup())).append("\n");
        buffer.append("[/BACKUP]\n");
        return buffer.toString();
    }
}
