/*
 * Groups a header record with the records that follow it while the reader's peeked type equals
 * SubRecord, then lets a visitor walk the header and children in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecordGroup extends SerializableRecord
{
    public final GroupHeader header;
    public final List children;

    public RecordGroup() 
    {
        this.header = new GroupHeader();
        this.children = new ArrayList();
    }

    public RecordGroup(RecordReader in) 
    {
        header = (GroupHeader)in.read();

        List children = new ArrayList();
        while ( in.peekType() == SubRecord.class )
            children.add(in.read());

        this.children = children;
    }


    @Override
    public void visit(Visitor v)
    {
        // An empty group visits nothing, not even its header.
        if ( children.isEmpty() )
            return;
        v.visitRecord(header);
        for ( int i = 0; i < children.size(); i++ )
            v.visitRecord((StreamRecord)children.get(i));
    }
}
