package oracle.dss.table;

import java.io.Serializable;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;

/**
 * The model for the ColHeader.
 * @see ColHeader
 */

public class ColHeaderData extends HeaderData implements Serializable
{
   /**
    * Constructs and initializes a ColHeaderData object associated with a Table.
    * @param newTable The Table that this ColHeaderData model is associated with.
    */
   ColHeaderData(Table newTable)
   {
      super(newTable);
      // One item is added per column of edge 0. The count is taken once, at construction.
      addItems(0, getColumnCount());
   }

   protected boolean isRowHeader()
   {
      return false;
   }

   /**
    * Gets the number of columns.
    * @return The number of Columns.
    */
   public int getColumnCount()
   {
      try
      {
         // An out-of-range edge is reported as zero columns instead of an exception.
         return dataAccess.getEdgeExtent(0);
      }
      catch (EdgeOutOfRangeException e)
      {
         return 0;
      }
   }

   /**
    * Always 0.
    */
   public int getRowCount()
   {
      return 0;
   }

   /**
    * Calculate the column header.
    * @param col column number
    * @return Cell for the specified column number
    */
   protected Object calculateCell(int col)
   {
      return calculateCell(col, 0);
   }

   /**
    * Returns 1 if the item can be pivoted, 0 otherwise
    * @param col column number
    * @return int 1 can pivot, 0 cannot pivot
    */
   protected int getCanPivot(int col)
   {
      // The cache is sized to the column count at the first call. It is filled with NOT_CACHED
      // (-1) because 0 and 1 are real answers.
      if (m_cacheCanPivot == null)
      {
         m_cacheCanPivot = new int[getColumnCount()];
         for (int i = 0; i < m_cacheCanPivot.length; i++)
         {
            m_cacheCanPivot[i] = NOT_CACHED;
         }
      }
      // A cached value is returned without asking the data access again. This includes the default
      // kept after a logged error.
      if (m_cacheCanPivot[col] != NOT_CACHED)
      {
         return m_cacheCanPivot[col];
      }
      int ret = 1;
      // Without layer metadata support, every column counts as pivotable (1).
      if (table.isLayerMetaCanPivotSupported())
      {
         try
         {
            Object obj = table.getModel().getDataAccess().getLayerMetadata(0, col, "dimCanPivot");
            // A null or non-Integer value keeps the default of 1.
            if (obj != null && (obj instanceof Integer))
               ret = ((Integer) obj).intValue();
         }
         catch (EdgeOutOfRangeException e)
         {
            table.getErrorHandler().log("edge out of range when getting LAYER_METADATA_CANPIVOT", this.getClass().getName(), m_method_getCanPivot);
         }
         catch (LayerOutOfRangeException e)
         {
            table.getErrorHandler().log("layer out of range when getting LAYER_METADATA_CANPIVOT", this.getClass().getName(), m_method_getCanPivot);
         }
      }
      m_cacheCanPivot[col] = ret;

      return ret;
   }

   private int [] m_cacheCanPivot = null;
   private static final int NOT_CACHED = -1;
   private static final String m_method_getCanPivot = "protected int getCanPivot(int index)";
}
