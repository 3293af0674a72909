/*
 * Supplies table-specific format metadata to the shared grid format model, building the dimension
 * list and measure metadata from the grid view on first request and reusing the cached result
 * while it stays non-null.
 */
package oracle.dss.table;

import java.util.List;

import oracle.dss.gridView.ASFormatModel;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.gridView.GridViewCommon;

public class ASTableFormatModel extends ASFormatModel
{
   public ASTableFormatModel(GridViewCommon gridView)
   {
      super( gridView);
   }
   
   public String getMeasureID()
   {
      return "MEASURE";
   }
   
   public List getDimensionList()
   {
      if( m_dimensionList == null)
         m_dimensionList = TableDimensionMetadata.createTableDimensionMemberList( getGridView());
      return m_dimensionList;
   }

   public DimensionMetadata getMeasureMetadata()
   {
      // Null marks metadata not yet built for this model.
      if( m_stoplightItems == null)
         m_stoplightItems = TableDimensionMetadata.getSpecialDimensionMetadata( getGridView());
      
      return m_stoplightItems;
   }
   
   protected TableDimensionMetadata m_stoplightItems = null;
}
