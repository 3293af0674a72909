package oracle.dss.datautil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Extends SqlUtil by adding additional APIs for OLAP.
 */
public class OlapSqlUtil extends SqlUtil implements Cloneable, ErrorHandlerCallback
{
  private transient MetadataManagerServices m_metadataManagerServices = null;
  private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();

  /**
   * Constructs a OlapSqlUtil object
   */
  public OlapSqlUtil()
  {
  }

  /**
   * Constructs a OlapSqlUtil object sets the MetadataManagerServices property
   * @param mms
   * @see oracle.dss.datautil.OlapSqlUtil#setMetadataManagerServices
   */
  public OlapSqlUtil(MetadataManagerServices mms)
  {
    setMetadataManagerServices(mms);
  }

  /**
   * Constructs a OlapSqlUtil object sets the Connection property
   * @param conn java.sql.Connection
   * @see oracle.dss.datautil.SqlUtil#setConnection
   */
  public OlapSqlUtil(Connection conn)
  {
    setConnection(conn);
  }

  /**
   * Adds an ErrorHandler implementation to OlapSqlUtil
   * @param eh ErrorHandler object
   * @see oracle.dss.util.ErrorHandler
   */
  public void addErrorHandler(ErrorHandler eh)
  {
    // Replaces any earlier handler, since only one is held.
    m_errorHandler = eh;
  }

  /**
   * Removes an ErrorHandler implementation from an OlapSqlUtil object
   */
  public void removeErrorHandler()
  {
    // Afterwards getErrorHandler returns null instead of the default handler.
    m_errorHandler = null;
  }

  /**
   * Returns the ErrorHandler
   * @see oracle.dss.util.ErrorHandler
   */
  public ErrorHandler getErrorHandler()
  {
    return m_errorHandler;
  }

  /**
   * Specifies a MetadataManagerServices object
   * If a MetadataManagerServices object is provided then you don't need
   * to provide a connection
   */
  public void setMetadataManagerServices(MetadataManagerServices mms)
  {
    m_metadataManagerServices = mms;
  }

  /**
   * Returns the MetadataManagerServices
   */
  public MetadataManagerServices getMetadataManagerServices()
  {
    return m_metadataManagerServices;
  }

  /**
   * Clone an instance of the OlapSqlUtil counterpart.
   */
  @Override
  public Object clone()
  {
    OlapSqlUtil olsu = (OlapSqlUtil)super.clone();
    // The clone is given this object's MetadataManagerServices through its setter, so both copies
    // share the same services reference.
    copyProps(olsu);
    return olsu;
  }

  /**
   * Copy properties of another OlapSqlUtil
   */
  public void copyFrom(OlapSqlUtil olsu)
  {
     super.copyFrom(olsu);
     // copyProps writes into its argument, so the source is passed itself and this object is the
     // target, the reverse of the call in clone.
     olsu.copyProps(this);
  }

  /**
   * Copy properties to another OlapSqlUtil
   */
  public void copyProps(OlapSqlUtil olsu)
  {
    if (olsu == null)
      return;
    olsu.setMetadataManagerServices(getMetadataManagerServices());
  }

  /**
   * Returns the connection.
   * <p>
   * If a connection has not been set and a MetadataManagerServices
   * has been set then the connection is the connection from the
   * MetadataManagerServices
   */
  @Override
  public Connection getConnection() throws SQLException
  {
    Connection conn = super.getConnection();
    // A connection set directly always takes precedence; the services are asked only when none is
    // set, and null is returned when neither exists.
    if (conn == null)
    {
      MetadataManagerServices mms = getMetadataManagerServices();
      if (mms != null)
      {
        try
        {
          conn = mms.getConnection();
        }
        catch(Exception e)
        {
          // Any failure becomes a SQLException that keeps only the message, not the original
          // exception.
          throw new SQLException(e.getMessage());
        }
      }
    }
    return conn;
  }

  /**
   * Returns an ArrayList of columns in a hierarchy
   * @param owner The owner name of the hierarchy
   * @param dimensionName The dimension name of the hierarchy
   * @param hierarchyName The hierarchy name
   */
  public ArrayList getHierarchyLevels(String owner, String dimensionName, String hierarchyName) throws SQLException
  {
    ArrayList data = new ArrayList();
    StringBuffer sb = new StringBuffer("select * from all_olap2_hierdim_keycol_map");
    sb.append("\n");
    sb.append("where owner = '");
    // A null name is appended as the text null and compared as that literal.
    sb.append(escapeLiteral(owner));
    sb.append("'");
    sb.append("\n");
    sb.append("and dimension_name = '");
    sb.append(escapeLiteral(dimensionName));
    sb.append("'");
    sb.append("\n");
    sb.append("and hierarchy_name = '");
    sb.append(escapeLiteral(hierarchyName));
    sb.append("'");
    sb.append("\n");
    sb.append("order by hierarchy_position desc");
    ResultSet rs = executeSQLquery(sb.toString());
    Statement stmt = null;
    // With no result set the list is returned empty; otherwise the statement that produced it is
    // closed after reading.
    if (rs != null)
    {
      while (rs.next())
        data.add(rs.getString("COLUMN_NAME"));
      stmt = rs.getStatement();
      if (stmt != null)
        stmt.close();
    }
    return data;
  }

  /**
   * Doubles single quotes so the value stays inside a SQL string literal.
   */
  private static String escapeLiteral(String value)
  {
    // For example, a'b becomes a''b; null is returned unchanged.
    return value == null ? null : value.replace("'", "''");
  }
}
