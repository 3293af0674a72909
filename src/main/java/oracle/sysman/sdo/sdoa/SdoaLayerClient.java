/*
 * Reads the names of the database's distance units through the session's connection, once, and
 * keeps them for later calls.
 */
package oracle.sysman.sdo.sdoa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.sdo.sdox.SdoxRuntimeException;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * The spatial services of the database that holds a layer.
 */
public class SdoaLayerClient
{
  private final VdbIDLSession m_session;
  /**
   * Null until the first successful read; afterwards the same array is returned to every caller.
   */
  private String[] m_units;

  public SdoaLayerClient(VdbIDLSession session)
  {
    m_session = session;
  }

  /** The distance units the database knows (MDSYS.SDO_DIST_UNITS), read once. */
  public String[] getAllUnits()
  {
    // A failed read leaves this null, so the next call queries again.
    if (m_units == null)
    {
      Vector units = new Vector();
      Connection c = m_session.getCORBASession().getConnection();
      // Only the statement and result set are closed here; the connection belongs to the session.
      try (PreparedStatement ps = c.prepareStatement(
             "select sdo_unit from mdsys.sdo_dist_units order by sdo_unit");
           ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          units.addElement(rs.getString(1));
      }
      catch (SQLException e)
      {
        // Only the SQL error's message is kept in the runtime exception.
        throw new SdoxRuntimeException(e.getMessage());
      }
      m_units = new String[units.size()];
      units.copyInto(m_units);
    }
    return m_units;
  }
}
