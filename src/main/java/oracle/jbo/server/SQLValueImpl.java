/*
 * Wraps a value computed by a SQL query on a DBTransaction. getData runs the statement lazily and
 * caches column 1 of the first row. toString, equals and hashCode all go through getData, so any
 * of them can trigger the query.
 */
package oracle.jbo.server;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jbo.ApplicationModule;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.SQLStmtException;
import oracle.jbo.Transaction;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.DomainOwnerInterface;

/**
 * SQL-defined attribute implementation.
 */
public class SQLValueImpl implements DomainInterface, Serializable
{
  private String mStmt = null;
  private DBTransaction mTrans = null;
  private Object mVal = null;
  /**
   * The first parameter is the sql statement to retrieve the value, the
   * second parameter is the ApplicationModule containing the connection.
   * Returns the fetched value.
   */
  public static Object createInstanceWithAM(String sql, 
                                            ApplicationModule aModule) {
    // The wrapper is used only to fetch the value, and that value is returned in its place.
    return (new SQLValueImpl(sql,aModule)).getData();
  }
  
  public SQLValueImpl()
  {
  }

  public SQLValueImpl(String sql, ApplicationModule aModule)
  {
    mStmt = sql;
    // The application module's transaction must be a DBTransaction, or this cast throws
    // ClassCastException.
    mTrans = (DBTransaction)aModule.getTransaction();
  }

  public SQLValueImpl(String sql, DBTransaction dbtrans)
  {
    mStmt = sql;
    mTrans = dbtrans;
  }


  public void setContext(DomainOwnerInterface domainOwner,
                         Transaction txn, 
                         Object params) {
    // do nothing by default.
  }
  
  public Object getData()
  {
    // Only a non-null result is effectively cached; when the query returns SQL NULL, mVal stays
    // null and every later call runs the query again.
    if (mVal == null)
    {
      Statement stmt = null;
      ResultSet rset = null;

      try
      {
        stmt = mTrans.createStatement(1);
        mTrans.getSQLBuilder().doStatementSetBindingStyleDefault(stmt);
        rset = stmt.executeQuery(mStmt);
        rset.next();
        mVal = rset.getObject(1);
      }
      catch (java.sql.SQLException sqle)
      {
        // SQL failures are rethrown as SQLStmtException with message 27120 and the statement text
        // for context.
        throw new SQLStmtException(CSMessageBundle.class, 
                                   "27120", 
                                   mStmt, sqle);
      }
      finally
      {
        try
        {
          // The result set is closed before its statement, and a failure while closing is wrapped
          // the same way as a query failure.
          if (rset != null) rset.close(); 
          if (stmt != null) stmt.close();
        }
        catch (java.sql.SQLException sqle)
        {
          throw new SQLStmtException(CSMessageBundle.class, 
                                     "27120", 
                                     mStmt, sqle);
        }
      }
    }

    return mVal;
  }
  
  // Overriding toString to display something convenient.

  public String toString()
  {
    return String.valueOf(getData());
  }



  public boolean equals(Object o)
  {
    Object data = getData();
    // The fetched value is compared directly with o, and a null value equals only null.
    return data == null ? o == null : data.equals(o);
  }

  public int hashCode()
  {
    Object data = getData();
    return data == null ? 0 : data.hashCode();
  }

  static final long serialVersionUID = -1121390361522561885L;
}
