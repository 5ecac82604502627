/*
 * Empty record whose size reports zero while write emits two zero shorts; clone builds a fresh
 * instance and toString prints an empty bracketed block.
 */
package unnamed;

public final class FontEndRecord extends AbstractTrackSource {

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void write(DataWriter writer) {
        writer.writeShort(0);
        writer.writeShort(0);
    }

    @Override
    public Object clone() {
        return new FontEndRecord();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[ftEnd]\n");
        sb.append("[/ftEnd]\n");
        return sb.toString();
    }
}
