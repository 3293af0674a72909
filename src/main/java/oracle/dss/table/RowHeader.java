package oracle.dss.table;

import java.awt.Adjustable;

/**
 * The row header of a table: one item per row of the data, beside the databody.
 */
public class RowHeader extends TableHeader
{
   public RowHeader(RowHeaderData newData)
   {
      super(newData, Adjustable.VERTICAL);
      // Items stay in the data's row order; moving them is turned off.
      setCanMoveItems(false);
   }

   public int getID()
   {
      return 11;
   }

   public String getComponentName()
   {
      return "RowHeader";
   }

   protected int getEdge()
   {
      // Edge 1 is the edge whose slices are the table's rows.
      return 1;
   }

   /**
    * The major coordinate is the depth and the minor one the position within the header.
    */
   protected int getDepth(int major, int minor)
   {
      return major;
   }

   protected int getIndex(int major, int minor)
   {
      return minor;
   }
}
