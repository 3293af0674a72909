/*
 * Supplies the SQL text, catalog queries and capability answers for one database type, through one
 * shared builder instance handed out by getInterface. getTableList has getTableListSqlStatement
 * build a query over all_objects, with addSqlTypeText joining the requested object types. It runs
 * that query and quotes or owner-qualifies each returned name. getBaseTable uses all_synonyms to
 * follow a synonym chain down to the owner and table it finally names. The remaining methods
 * return fixed strings, flags or null.
 */
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.util.JboDTUtils;

public class OLiteSQLBuilderImpl extends BaseSQLBuilderImpl
{
  public static final int ERROR_OLITE_RESOURCE_BUSY_AND_NOWAIT_SPECIFIED = -3264;
  protected final static String ORACLE_ROWID_COLUMN = "ROWID";
  private static SQLBuilder mSQLBuilderInterface = null;

  protected OLiteSQLBuilderImpl()
  {
  }

  /**
   * Creates the builder on the first call and prints its version when diagnostics are on; later
   * calls return that same instance.
   */
  public static SQLBuilder getInterface()
  {
    if (mSQLBuilderInterface == null)
    {
      mSQLBuilderInterface = (SQLBuilder )new OLiteSQLBuilderImpl();
      if (Diagnostic.isOn())
      {
        Diagnostic.println(mSQLBuilderInterface.getVersion());
      }
    }
    return mSQLBuilderInterface;
  }
  
  protected String getJDBCDriverClassName()
  {
    return "oracle.lite.poljdbc.POLJDBCDriver";
  }

  public String getVersion()
  {
    return "OLite SQL Builder Version (beta) 0.2.0.1.0";
  }
  
  public String getDbType()
  {
    return "OLite";
  }

  public String getTypeMapName()
  {
    return "OLite";
  }
  
  // No specific Persist Manager is used for OLite
  public String getPersistManagerClassName()
  {
    return null;
  }


  public int getDefaultBindingStyle()
  {
    return 0;
  }

  /**
   * Returns the names of the requested object types as display strings, or an empty vector when no
   * type is requested.
   */
  public Vector getTableList(Connection conn,
                             String jboUserName, String jboUserNameWithNoMetaData,
                             boolean includeTables, boolean includeSynonyms, boolean includeViews, 
                             boolean showSystemTables)
    throws Exception
  {
    if (Diagnostic.isOn())
      Diagnostic.println("Olite getting tables");

    ResultSet rs = null;
    Statement stmt = null;
    Vector tabList = new Vector();
    try
    {
      String sql = getTableListSqlStatement(jboUserName,
                                            jboUserNameWithNoMetaData, 
                                            includeTables, 
                                            includeSynonyms, 
                                            includeViews, 
                                            showSystemTables, 
                                            false);
      // A null statement means no object type was requested, so nothing is queried and the empty
      // vector is returned.
      if (sql !=null)
      {
        stmt = conn.createStatement();
        rs = stmt.executeQuery(sql);
        String tmpName = jboUserName;
        String tmpTblName;
        String otype = "Table";
        while (rs.next())
        {
          tmpTblName = rs.getString(1);
          // Names with lowercase letters or spaces are wrapped in double quotes, e.g. Emp Tab
          // becomes "Emp Tab", while EMP stays as it is.
          if (!tmpTblName.toUpperCase().equals(tmpTblName)||tmpTblName.indexOf(" ")!=-1)
            tmpTblName = "\""+tmpTblName+"\"";
          // if the user is trying to get tables of his own schema, EXCLUDE owner qualifier from the table list
          // to be included in the list.
          boolean isUser = jboUserNameWithNoMetaData != null && jboUserNameWithNoMetaData.equalsIgnoreCase(jboUserName);
          if (!isUser)
          {
            tmpName = rs.getString(2);
          }
          
          // Only names from another owner that is not PUBLIC get a prefix, e.g. owner SCOTT seen
          // by user HR gives SCOTT.EMP.
          if (!isUser&&!tmpName.equalsIgnoreCase(jboUserName)&&!tmpName.equalsIgnoreCase("PUBLIC"))
            tabList.addElement(tmpName+"."+tmpTblName);
          else
            tabList.addElement(tmpTblName);
        }
      }
    }
    catch(SQLException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
      // Close failures are ignored so they cannot replace the returned list or the exception
      // already being thrown.
      try{
        if (rs != null)
          rs.close();
        if (stmt != null)
          stmt.close();
      }
      catch(SQLException ne){}
    }
    return tabList;
  }
  
  /**
   * return the select statement listing the objects of the requested types,
   * restricted to the given owner when one is supplied.
   * @param jboUserName
   * @param jboUserNameWithNoMetaData owner to restrict the list to, may be null or empty
   * @param includeTables
   * @param includeSynonyms
   * @param includeViews
   * @param showSystemTables
   * @param isCount whether to return a statement counting the objects
   * @return the select statement, or null when no object type is requested
   */
  protected static String getTableListSqlStatement(String jboUserName,
                                                    String jboUserNameWithNoMetaData, 
                                                    boolean includeTables, 
                                                    boolean includeSynonyms, 
                                                    boolean includeViews, 
                                                    boolean showSystemTables,
                                                    boolean isCount)
  {
    if (!includeTables && !includeSynonyms && !includeViews)
      return null;

    String s = "";
    if (includeTables)
      s = addSqlTypeText(s, "TABLE");
    if (includeViews)
      s = addSqlTypeText(s, "VIEW");
    if (includeSynonyms)
      s = addSqlTypeText(s, "SYNONYM");
    if (s.length() == 0)
      return null;

    String sql=null;
    String field="object_name";
    String from = "all_objects";
    String orderby = "1";
    String selectFlds = field+", owner";
    String fromTbls = from;
    // With tables and views requested the predicate is ((object_type = 'TABLE') OR (object_type =
    // 'VIEW')) followed by a space.
    String predicate = "("+s+") ";

    if (jboUserNameWithNoMetaData != null && jboUserNameWithNoMetaData.length() != 0)
    {
      // The owner is uppercased and its single quotes doubled before being embedded, and the order
      // becomes owner then name instead of name alone.
      predicate += (" and owner='"+jboUserNameWithNoMetaData.toUpperCase().replace("'", "''")+"'");
      orderby = "2, 1";
    }

    sql = "SELECT " + selectFlds + " from "+fromTbls+ " where "+predicate+
               (isCount?"":" ORDER BY "+orderby);

    // The count form drops ORDER BY and wraps the listing as a subquery, e.g. SELECT COUNT(*) FROM
    // (SELECT object_name, owner from all_objects where ...).
    if (isCount)
      sql = "SELECT COUNT(*) FROM ("+sql+")";
    if (Diagnostic.isOn())
    {
      Diagnostic.println("Tables: '"+sql+"'");
    }
    return sql;
  }

  /**
   * Each call appends one object_type comparison, joined to any earlier ones with OR.
   */
  protected static String addSqlTypeText(String sql, String sqlType)
  {
    if (sql.length() != 0)
      sql += " OR ";
    sql += "(object_type = '" + sqlType + "')";
    return sql;
  }

  /**
   * Resolves a possibly qualified, possibly synonym name to its base table, owner-qualified only
   * when that owner differs from the given user. Any exception is caught, and the name as resolved
   * so far is returned.
   */
  public String getBaseTable(Connection conn, String user, String table)
    throws SQLException
  {
    table = table;
    PreparedStatement stmt = null;
    ResultSet rs1 = null;
    int pos = 1;
    String jboUser = user;
    try
    {
      // It may be qualified, assume user is as well
      String schema = JboDTUtils.getSchema(table);
      if (schema != null)
      {
        user = schema;
        table = JboDTUtils.getTable(table);
      }
      // Quotes are stripped and the names uppercased to match the catalog, so "hr"."emp" is looked
      // up as HR and EMP.
      user = JboDTUtils.stripQuotesAndUpper(user);
      table = JboDTUtils.stripQuotesAndUpper(table);

      boolean didUnqualifiedLookup = (table !=null);
      // Bind positions follow the non-null values: with both table and user present, the table
      // binds to 1 and the user to 2.
      int tNum = table!=null?(pos++):0;
      int uNum = user!=null?(pos++):0;

      stmt = conn.prepareStatement("SELECT syn.table_owner, syn.table_name " +
                                   " FROM all_synonyms syn " +
                                   " WHERE " +
                                   ((tNum!=0)? " syn.synonym_name = ?":"")+
                                   ((uNum!=0)? " AND"
                                    + " syn.owner = ?"
                                    :""));

      // Follow the synonym chain until no further synonym is found
      while (didUnqualifiedLookup)
      {
        // Each pass rebinds the names found by the previous row, so a synonym pointing at another
        // synonym is followed until a lookup returns no row.
        if (tNum !=0)
          stmt.setString(tNum, table);
        if (uNum !=0)
          stmt.setString(uNum, user);
        rs1 = stmt.executeQuery();

        didUnqualifiedLookup = false;
        if (rs1.next())
        {
          user = rs1.getString(1);
          table = rs1.getString(2);
          didUnqualifiedLookup = true;
        }
      }
      if (!table.toUpperCase().equals(table)||table.indexOf(" ")!=-1)
        table = "\"" + table + "\"";
      // Only qualify it if the owner differs from the connecting user
      if (jboUser !=null &&
          !jboUser.equalsIgnoreCase(user))
      {
        table = user +"."+table;
      } 
    } catch (Exception e)
    {
    }
    finally
    {
      if (rs1 != null)
      {
        try{ rs1.close(); rs1 = null; } catch (SQLException e){}
      }
      if (stmt != null)
      {
        try{ stmt.close(); stmt = null; } catch (SQLException e){}
      }
    }
    return table;
  }

  protected boolean capabilityCanReuseLockStatements()
  {
    return false;
  }

  protected String getSqlVariantLockTrailer()
  {
    return "FOR UPDATE NOWAIT";
  }

  public String getDbTimeQuery()
  {
    return "select sysdate from dual";
  }

  public String getDropTableSQL(String tableName)
  {
    if (tableName == null)
      return null;
    return "DROP TABLE " + tableName;
  }
  
  public boolean isDisplayBindValueUI()
  {
    return false;
  }

  public String getCreateSequenceInsertTriggerSQL(String sequenceName, String table, String pkCol, String tableOwner)
  {
    return null;
  }

  public String getCreateSequenceSQL(String sequenceName, int incBy)
  {
    return null;
  }

  public String getDropSequenceSQL(String sequenceName)
  {
    return null;
  }

}
