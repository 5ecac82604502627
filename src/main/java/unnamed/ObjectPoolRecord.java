/*
 * Builds a container record with an 8-byte header and exactly two child records, and drops all of
 * them on release.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

public final class ObjectPoolRecord extends ContainerRecord
{
    public byte[] _recdata;
    public  LeadingChildRecord _firstchild;
    public  TrailingChildRecord _secondchild;

    public ObjectPoolRecord()
    {
        super();
        _recdata = new byte[8];
        _recdata[0] = 0x0F;
        // Bytes 2 and 3 take the low 16 bits of getDataSize(), written little-endian. getDataSize
        // returns a constant, so calling it before the children exist gives the same number.
        LittleEndian.putShort(_recdata, 2, (short) getDataSize());
        children = new RecordChild[2];

        children[0] = _firstchild = new LeadingChildRecord();
        children[1] = _secondchild = new TrailingChildRecord();
    }

    @Override
    public void release()
    {
        super.release();
        this._recdata = null;
        if (_secondchild != null)
        {
            _secondchild.release();
            _secondchild = null;
        }
        if(_firstchild!=null){
            _firstchild.release();
            _firstchild=null;
        }
    }

    @Override
    public long getDataSize()
    {
        return RecordConstants.OBJECT_POOL.value;
    }
}
