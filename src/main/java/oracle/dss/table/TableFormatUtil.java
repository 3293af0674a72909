package oracle.dss.table;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.QDR;

/**
 * The discriminator that picks the cells of a table that a component handle
 * stands for (a cell, a range of cells, a column or a row), so that a format
 * applies to them.
 */
public class TableFormatUtil
{
   public TableFormatUtil(GridViewCommon table, ComponentHandle handle) throws DataException
   {
      // A null handle leaves the discriminator null, meaning no cells.
      if (handle == null)
         return;
      // From here on the table and its model must be non-null.
      DataAccess dataAccess = table.getModel().getDataAccess();
      if (handle instanceof DataRangeComponentHandle)
      {
         ComponentInfo[] cells = ((DataRangeComponentHandle)handle).getLocationList();
         for (int i = 0; cells != null && i < cells.length; i++)
         {
            Discriminator cell = discriminator(cells[i], dataAccess);
            // The cells are joined with OR, so a format applies to any of them; cells with no QDR
            // are skipped, and if none has one the result stays null.
            if (cell != null)
               m_disc = (m_disc == null) ? cell
                        : new CompositeDiscriminator(m_disc, cell, CompositeDiscriminator.OR);
         }
      }
      else
         m_disc = discriminator(handle.getComponentInfo(), dataAccess);
   }

   /**
    * Null when the handle stands for no cells.
    */
   public Discriminator getDiscriminator()
   {
      return m_disc;
   }

   private static Discriminator discriminator(ComponentInfo info, DataAccess dataAccess) throws DataException
   {
      // An info with no QDR gives no discriminator.
      QDR qdr = (info == null) ? null : info.getQDR(dataAccess, 0);
      return (qdr == null) ? null : new QDRDiscriminator(qdr, QDRDiscriminator.SUPERSET);
   }

   private Discriminator m_disc = null;
}
