package oracle.dss.table;

/**
 * This class is used to supply the Cell class to RowHeaders: the row header
 * stands transposed to the column header, one row a member.
 */
public class RowHeaderCell extends TableHeaderCell
{
   public RowHeaderCell(Table table, int index)
   {
      super(table, index);
   }

   /**
    * Transposed: the slice is the column and the layer the row, so extent counts columns and depth
    * counts rows.
    */
   public int getColumn()
   {
      return m_slice;
   }

   public int getRow()
   {
      return m_layer;
   }

   public int getColumnCount()
   {
      return m_extent;
   }

   public int getRowCount()
   {
      return m_depth;
   }

   protected int getEdge()
   {
      // row
      return 1;
   }
}
