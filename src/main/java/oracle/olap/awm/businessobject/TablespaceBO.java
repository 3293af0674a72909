package oracle.olap.awm.businessobject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.dataobject.TablespaceDO;

/**
 * Look-ups of the tablespaces of the database.
 */
public class TablespaceBO
{
  /**
   * Only static look-ups; no instances.
   */
  private TablespaceBO()
  {
  }

  /**
   * A TablespaceDO for each tablespace the connected user can use, by name.
   */
  public static Vector getAllTablespaces(Connection conn) throws SQLException
  {
    Vector tablespaces = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT TABLESPACE_NAME FROM USER_TABLESPACES ORDER BY TABLESPACE_NAME");
    try
    {
      ResultSet result = statement.executeQuery();
      while (result.next())
        tablespaces.addElement(new TablespaceDO(result.getString(1)));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return tablespaces;
  }
}
