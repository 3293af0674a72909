package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWList;
import oracle.sysman.sdo.sdox.SdoxRuntimeException;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * The spatial layers of the client's database (the geometry columns its dictionary has
 * metadata for), by full name SCHEMA.TABLE.COLUMN, to pick the layers to add from.
 */
public class SdoaLayersTree extends LWContainer
{
  private final SdoaClientComponent m_client;
  /**
   * Eight visible rows, one layer picked at a time.
   */
  private final LWList m_list = new LWList(8, false);

  public SdoaLayersTree(SdoaClientComponent client, SdoaAnalyzerComponent analyzer)
  {
    super(new BorderLayout());
    m_client = client;
    add(m_list, BorderLayout.CENTER);
    // Fills the list at once; it stays empty while the client has no session.
    refreshData();
  }

  public VdbIDLSession getSession()
  {
    return m_client.getSession();
  }

  public SdoaClientComponent getClient()
  {
    return m_client;
  }

  /** Reads the layers again (none without a session). */
  public void refreshData()
  {
    // Cleared first, so a refresh without a session leaves no old names behind.
    m_list.removeAll();
    VdbIDLSession session = m_client.getSession();
    if (session == null)
      return;
    try (PreparedStatement ps = session.getCORBASession().getConnection().prepareStatement(
           "select owner, table_name, column_name from all_sdo_geom_metadata "
           + "order by owner, table_name, column_name");
         ResultSet rs = ps.executeQuery())
    {
      while (rs.next())
        m_list.add(rs.getString(1) + "." + rs.getString(2) + "." + rs.getString(3));
    }
    catch (SQLException e)
    {
      // The rows read before the failure stay in the list.
      throw new SdoxRuntimeException(e.getMessage());
    }
  }

  /** The full name of the layer picked, or null. */
  public String getSelectedLayer()
  {
    return m_list.getSelectedItem();
  }

  public LWList getList()
  {
    return m_list;
  }
}
