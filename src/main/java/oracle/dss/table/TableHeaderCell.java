package oracle.dss.table;

import oracle.dss.gridView.HeaderCell;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * A cell of a table's column or row header: the index-th member of the header's
 * edge, one layer deep. Its text is the member's label, of the table's label
 * type for the edge.
 */
public abstract class TableHeaderCell extends HeaderCell
{
   public TableHeaderCell(Table table, int index)
   {
      // The index is kept as m_layer, which getIndex returns.
      super(table, 0, index, 0, 1);
      m_table = table;
   }

   /**
    * The position of the cell in its header.
    */
   public int getIndex()
   {
      return m_layer;
   }

   public Object getData()
   {
      try
      {
         DataAccess da = m_table.getTableModel().getDataAccess();
         // Layer 0: a table header is one layer deep.
         Object data = m_table.getMetadataFromDataAccess(getEdge(), 0, getIndex(),
                          m_table.getMemberMetadataLabelType(getEdge()), da);
         // The label is returned as text; on an error it is reported and the cell reads as null.
         return (data == null) ? null : data.toString();
      }
      catch (DataException e)
      {
         m_table.getErrorHandler().error(e, getClass().getName(), "getData");
         return null;
      }
   }

   protected abstract int getEdge();

   protected Table m_table;
}
