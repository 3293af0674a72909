package oracle.dss.table;

/**
 * This class is used to supply the Cell class to ColHeaders.
 */
public class ColHeaderCell extends TableHeaderCell
{
   // Constructors
   public ColHeaderCell(Table table, int layer)
   {
      super(table, layer);
   }

   /**
    * Column position comes from the layer and row position from the slice. The counts map depth to
    * columns and extent to rows.
    */
   public int getColumn()
   {
      return m_layer;
   }

   public int getRow()
   {
      return m_slice;
   }

   public int getColumnCount()
   {
      return m_depth;
   }

   public int getRowCount()
   {
      return m_extent;
   }

   protected int getEdge()
   {
      // column
      return 0;
   }
}
