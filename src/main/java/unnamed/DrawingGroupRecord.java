/*
 * Holds either raw bytes or child records and writes its payload split into chunks, each with a
 * 4-byte length header. When there are no children and raw data exists, the raw data is the
 * payload. Otherwise the children are first serialized back to back into a buffer. getDataSize and
 * getRecordSize describe the same layout that serialize writes.
 */
package unnamed;

import com.office.viewer.poi.util.LittleEndian;

import java.util.Iterator;
import java.util.List;

public final class DrawingGroupRecord extends EscherHolderRecord {
   // Writes the data in chunks of at most 8224 bytes, each preceded by a 4-byte header;
   // chunks from the third one on use record id 60
   public final int writeChunks(int offset, byte[] data, byte[] rawData) {
      int written = 0;
      int position = 0;

      while (position < rawData.length) {
         int chunkSize = Math.min(rawData.length - position, 8224);
         // position/8224 counts the chunks already written, so positions 0 and 8224 use this
         // record's sid and 16448 onward use 60.
         if (position / 8224 >= 2) {
            LittleEndian.putShort(data, offset + 0, (short)60);
            LittleEndian.putShort(data, offset + 2, (short)chunkSize);
         } else {
            LittleEndian.putShort(data, offset + 0, this.getSid());
            LittleEndian.putShort(data, offset + 2, (short)chunkSize);
         }

         written += 4;
         offset += 4;
         ByteArrays.copy(rawData, position, data, offset, chunkSize);
         offset += chunkSize;
         position += chunkSize;
         written += chunkSize;
      }

      return written;
   }

   public final int getDataSize() {
      List<EscherRecord> children = this.getChildren();
      byte[] rawData = this.getRawData();
      // Raw data is used only while no children are present; otherwise the size is the sum of each
      // child's full record size.
      if (children.size() == 0 && rawData != null) {
         return rawData.length;
      } else {
         Iterator<EscherRecord> iterator = children.iterator();
         int size = 0;

         while(iterator.hasNext()) {
            size += iterator.next().getRecordSize();
         }

         return size;
      }
   }

   public void reset() {
      this.decodeRawData();
   }

   @Override
   public short getSid() {
      return (short)235;
   }

   @Override
   public int serialize(int offset, byte[] data) {
      byte[] rawData = this.getRawData();
      if (this.getChildren().size() == 0 && rawData != null) {
         return this.writeChunks(offset, data, rawData);
      } else {
         byte[] buffer = new byte[this.getDataSize()];
         int position = 0;

         // Each child writes at the running position in the buffer, and the byte count it returns
         // moves the position on.
         for(Iterator<EscherRecord> iterator = this.getChildren().iterator(); iterator.hasNext(); position += iterator.next().serialize(position, buffer, new NoOpListener())) {
         }

         return this.writeChunks(offset, data, buffer);
      }
   }

   @Override
   public int getRecordSize() {
      int dataSize = this.getDataSize();
      // Adds one 4-byte header per 8224-byte chunk: a payload of 20000 bytes gives 19999/8224+1 =
      // 3 chunks, so 20012 bytes.
      return dataSize + 4 * ((dataSize - 1) / 8224 + 1);
   }

   @Override
   public String getRecordName() {
      return "MSODRAWINGGROUP";
   }
}
