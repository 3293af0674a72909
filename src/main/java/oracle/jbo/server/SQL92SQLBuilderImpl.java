package oracle.jbo.server;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;

/**
 * Query builder for databases reached through a plain JDBC driver with SQL92 statements
 * (jbo.SQLBuilder=SQL92): the Java type map (jbo.TypeMapEntries=Java), the driver class named by
 * jbo.sql92.JdbcDriverClass and the row lock trailer named by jbo.sql92.LockTrailer. One shared
 * instance is handed out by getInterface.
 */
public class SQL92SQLBuilderImpl extends BaseSQLBuilderImpl
{
  private static SQLBuilder mSQLBuilderInterface = null;

  protected SQL92SQLBuilderImpl()
  {
  }

  /**
   * Synchronized so that only one instance is made; its version is logged once, when it is created
   * and diagnostics are on.
   */
  public static synchronized SQLBuilder getInterface()
  {
    if (mSQLBuilderInterface == null)
    {
      mSQLBuilderInterface = new SQL92SQLBuilderImpl();
      if (Diagnostic.isOn())
      {
        Diagnostic.println(mSQLBuilderInterface.getVersion());
      }
    }
    return mSQLBuilderInterface;
  }

  protected String getJDBCDriverClassName()
  {
    // The driver class comes from jbo.sql92.JdbcDriverClass.
    return PropertyMetadata.PN_JDBC_DRIVER_CLASS.getProperty(true);
  }

  public String getVersion()
  {
    return "SQL92 SQL Builder Version 1.0";
  }

  public String getDbType()
  {
    return "SQL92";
  }

  public String getTypeMapName()
  {
    return "Java";
  }

  // No specific Persist Manager is used for SQL92
  public String getPersistManagerClassName()
  {
    return null;
  }

  protected String getSqlVariantLockTrailer()
  {
    // The lock trailer comes from jbo.sql92.LockTrailer.
    return PropertyMetadata.PN_SQL92_LOCKTRAILER.getProperty(true);
  }

  public String getDbTimeQuery()
  {
    // A bare VALUES statement reads the database time without needing a table.
    return "VALUES CURRENT_TIMESTAMP";
  }

  public String getDropTableSQL(String tableName)
  {
    // A null table name gives null rather than SQL.
    return (tableName == null) ? null : "DROP TABLE " + tableName;
  }

  public boolean isDisplayBindValueUI()
  {
    return false;
  }

  /**
   * SQL92 has no sequences, so no sequence or trigger SQL is generated: callers get null.
   */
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
