/*
 * Record with no body: serialize writes nothing, getDataSize reports zero bytes and getSid gives
 * 0x86. toString prints only empty opening and closing tags.
 */
package unnamed;

/**
 * @description: 写保护记录
 */
public final class WriteProtectRecord extends BiffRecord{


    @Override
    public void serialize(final RecordOutput out) {

    }

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public short getSid() {
        return 0x86;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("[WRITEPROTECT]\n").append("[/WRITEPROTECT]\n").toString();
    }
}
