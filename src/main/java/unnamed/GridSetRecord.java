/*
 * A BIFF record with sid 130 that holds one 16-bit flag: setGridset stores 1 or 0, isGridset reads
 * it back, and serialize writes it as two bytes.
 */
package unnamed;

public final class GridSetRecord extends BiffRecord
{
   public short gridset;

   public GridSetRecord()
   {
   }

   @Override
   public Object clone()
   {
      GridSetRecord copy = new GridSetRecord();
      copy.gridset = gridset;
      return copy;
   }

   @Override
   public int getDataSize()
   {
      // Matches the single short written by serialize.
      return 2;
   }

   public boolean isGridset()
   {
      // Only a stored value of exactly 1 counts as true; any other value reads as false.
      return gridset == 1;
   }

   @Override
   public void serialize(RecordOutput out)
   {
      out.writeShort(gridset);
   }

   public void setGridset(boolean enabled)
   {
      if (enabled)
      {
         gridset = 1;
      }
      else
      {
         gridset = 0;
      }
   }

   @Override
   public short getSid()
   {
      return 130;
   }

   @Override
   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      buffer.append("[GRIDSET]\n");
      buffer.append("    .gridset        = ").append(isGridset()).append("\n");
      buffer.append("[/GRIDSET]\n");
      return buffer.toString();
   }
}
