package unnamed;

/**
 * Record clases extend this class
 *
 */
public abstract class AbstractRecord 
	extends StreamRecord
{

	/**
	* Returns the total size of the record data.
	*/
	@Override
	public final int getRecordSize()
	{
		// Size is found by writing into a scratch writer, so writeFields must produce the same
		// bytes on every call.
		RecordWriter out = RecordWriter.create();
    	 	writeFields(out);
		out.stream.finish();
		return out.size(); 
	}
         
	/**
	* Convert the record into a byte array.
	* @param offset - the offset to write the record data
	* @param data - the data array to write the record data
	*
	* @return the number of bytes written.
	*/
	@Override
	public final int serialize(int offset, byte [] data)
	{
    	 ByteWriter bw = new ByteWriter(data, offset);    
         RecordWriter out = new RecordWriter(bw, 
         	getSid());		
    	 
         writeFields(out);
		// Finished before size is read, the same order as getRecordSize, so both report the same
		// count.
		out.stream.finish();
		return out.size();
      }
    
	/**
	* Write the fields to the RecordWriter
     	*/
	public abstract void writeFields(RecordWriter writer);
    
}
