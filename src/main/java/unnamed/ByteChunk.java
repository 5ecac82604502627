/*
 * Record holding a raw byte array; release only discards the array reference.
 */
package unnamed;

 public class ByteChunk extends BaseRecord
    {
        @Override
        public long getType(){return 61735L;}
        
        public byte[] data;
        @Override
        public void release(){data = null;}
    }
