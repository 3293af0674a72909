package oracle.dss.table;

import java.io.Serializable;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.dss.util.DataAccess;

/**
 * A one-dimensional header model whose cells are built on demand by calculateCell instead of being
 * stored.
 */
abstract class HeaderData extends ArrayOneDModel implements Serializable
{

   /**
    * The constructor of the header data.
    * @param newTable the Table that this HeaderData is associated with.
    */
   HeaderData(Table newTable)
   {
      // Starts with no items; subclasses add them.
      super(0);
      table = newTable;
      model = table.getTableModel();
      dataAccess = model.getDataAccess();
   }

   /**
    * Deliberately ignores writes, so the model never stores cells and swaps stay with the Table.
    */
   public void setData(int index, Object newData)
   {
      // should not do anything, swap is handled by the Table.
   }

   /**
    * Overrides the behaviour of the superclass's method, getData, so that if 
    * the call to getData found a null cell, it is redirected to calculateCell 
    * 
    * @param column the column of the appropriate header cell
    */
   public Object getData(int column)
   {
      // A negative index is logged and gives null.
      if (column < 0)
      {
         table.getErrorHandler().log("invalid column index", this.getClass().getName(), m_method_getdata);
         return null;
      }
      Object result = super.getData(column);
      // While a cell is being built, the stored value (possibly null) is returned, so a nested
      // getData does not start another calculation.
      if (isCalculating())
         return result;
      else
         return (result != null ? result : calculateCell(column));
   }

   /**
    * Invalidates all the Header Data cells and forces a redraw.
    */
   void invalidateHeader()
   {
      int count = getItemCount();
      // Covers the whole range, 0 to the item count, in one model event.
      fireModelEvent(2003, 0, count);
   }

   protected abstract boolean isRowHeader();

   /**
    * Returns a Cell based on the argument.
    * 
    * @param col the index of the appropriate header cell
    * @return the appropriate Cell for the given index.
    */
   protected abstract Object calculateCell(int col);

   /**
    * Calculates the content of a cell, with the row or column being defined by the the value of 
    * boolean attribute is RowHeader.
    * @param i the index of the logical cell, either row or column depending on is RowHeader value.
    * @param j slice number for multi-slice data.
    */
   protected Object calculateCell(int i, int j)
   {
      // The flag is raised only around the cell construction and reset on both paths.
      setCalculating(true);
      // Row headers build the cell from the slice j, column headers from i; ColHeaderData passes 0
      // for j.
      if (isRowHeader())
      {
         Object o = _setCellSize(j);
         setCalculating(false);
         return o;

      }
      else
      {
         Object o = _setCellSize(i);
         setCalculating(false);
         return o;
      }
   }

   private Object _setCellSize(int i)
   {
      Object newCell;
      if (!isRowHeader())
         newCell = new ColHeaderCell(table, i);
      else
         newCell = new RowHeaderCell(table, i);
      return newCell;
   }

   
   protected void setCalculating(boolean calculating)
   {
      this.calculating = calculating;
   }

   protected boolean isCalculating()
   {
      return calculating;
   }

   // Protected Data Access
   protected DataAccess dataAccess            = null;
   protected TableModel model                 = null;
   private boolean calculating = false;
   protected Table table                      = null;
   private static final String m_method_getdata = "getData(int index)";
}
