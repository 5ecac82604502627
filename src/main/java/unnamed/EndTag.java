/*
 * Record with no body: it writes nothing, reports a data size of zero and sid 4148, and prints as
 * an empty [END] block; clone returns a new instance.
 */
package unnamed;

public final class EndTag extends ContinuableRecord {

    @Override
    public void write(RecordOutput out) {
    }

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public Object clone() {
        return new EndTag();
    }

    @Override
    public short getSid() {
        return 4148;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("[END]\n");
        sb.append("[/END]\n");
        return sb.toString();
    }

}
