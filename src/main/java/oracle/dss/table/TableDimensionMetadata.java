package oracle.dss.table;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.util.DataAccess;

/**
 * The one dimension that a table's formats can name: its columns, as the
 * members of the special dimension "MEASURE" (a column's ID and its label).
 */
public class TableDimensionMetadata extends DimensionMetadata
{
   public static final String SPECIAL_DIMENSION = "MEASURE";

   public TableDimensionMetadata(List columnIDs, List columnLabels)
   {
      // The one name serves for all three names of the dimension.
      super(SPECIAL_DIMENSION, SPECIAL_DIMENSION, SPECIAL_DIMENSION, true, columnIDs, columnLabels);
   }

   public int getMemberCount()
   {
      // The count is of IDs; columns with no "value" are left out, so it can be less than the
      // number of columns.
      return m_memberIDs.size();
   }

   /**
    * The table's columns as a dimension, or null when the table has no data.
    */
   public static TableDimensionMetadata getSpecialDimensionMetadata(GridViewCommon table)
   {
      DataAccess da = (table == null || table.getModel() == null) ? null : table.getModel().getDataAccess();
      if (da == null)
         return null;
      List ids = new ArrayList();
      List labels = new ArrayList();
      try
      {
         // Edge 0 holds the columns; only layer 0 is read, and the extent is read again on each
         // pass.
         for (int col = 0; col < da.getEdgeExtent(0); col++)
         {
            Object id = da.getMemberMetadata(0, 0, col, "value");
            Object label = da.getMemberMetadata(0, 0, col, "shortName");
            // A column with no ID is dropped along with its label, so the two lists stay aligned.
            if (id == null)
               continue;
            ids.add(id.toString());
            // A column with no short name is labelled by its ID.
            labels.add(label != null ? label.toString() : id.toString());
         }
      }
      catch (Exception e)
      {
         // Any failure counts as no data: the callers get null, or an empty list.
         return null;
      }
      return new TableDimensionMetadata(ids, labels);
   }

   /**
    * The dimensions of the table's formats: the special dimension, when the table has data.
    */
   public static List createTableDimensionMemberList(GridViewCommon table)
   {
      List list = new ArrayList();
      TableDimensionMetadata dim = getSpecialDimensionMetadata(table);
      if (dim != null)
         list.add(dim);
      return list;
   }
}
