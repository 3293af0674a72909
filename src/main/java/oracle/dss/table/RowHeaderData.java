package oracle.dss.table;

import java.io.Serializable;

import oracle.dss.util.EdgeOutOfRangeException;

/**
 * The model of a table's row header: one item per row of the data (the slices of edge 1), each
 * a RowHeaderCell made when first asked for.
 */
public class RowHeaderData extends HeaderData implements Serializable
{
   RowHeaderData(Table newTable)
   {
      super(newTable);
      // Items are made only for the rows present now; with no edge 1, getRowCount gives 0 and no
      // items are added.
      addItems(0, getRowCount());
   }

   protected boolean isRowHeader()
   {
      return true;
   }

   public int getColumnCount()
   {
      // The row header has no columns of its own.
      return 0;
   }

   public int getRowCount()
   {
      try
      {
         return dataAccess.getEdgeExtent(1);
      }
      catch (EdgeOutOfRangeException e)
      {
         return 0;
      }
   }

   protected Object calculateCell(int row)
   {
      // Every row header cell sits in column 0.
      return calculateCell(0, row);
   }
}
