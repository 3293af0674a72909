/*
 * Declares everything the framework asks of a database dialect, from driver registration and
 * connection checks through building, binding and running statements to savepoints;
 * SQL92SQLBuilderImpl is one implementation, with a shared instance from getInterface. The insert,
 * update and where-clause builders each have a bind counterpart that takes the same attribute
 * arrays. The HashMap parameters are the com.sun.java.util.collections type, not java.util.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.HashMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import javax.sql.DataSource;

import oracle.jbo.JboException;
import oracle.jbo.RowSet;
import oracle.jbo.Transaction;

/**
 * Builds and runs the SQL that the entities and view objects of a transaction need, in the
 * dialect of its database. BaseSQLBuilderImpl holds what the dialects share.
 */
public interface SQLBuilder
{
  /**
   * A short dialect name, such as SQL92 from SQL92SQLBuilderImpl.
   */
  public String getDbType();

  /**
   * SQL92SQLBuilderImpl prints this text to the diagnostic log when its shared instance is first
   * created.
   */
  public String getVersion();

  /**
   * May be null, as SQL92SQLBuilderImpl returns when the dialect has no persist manager, so
   * callers must test for it.
   */
  public String getPersistManagerClassName();

  public void doRegisterDefaultDriver() throws SQLException;

  public DataSource lookupDataSource(String ctxURL, String userName, String password, String dataSourceName) throws JboException;

  public boolean isDataSourceJTABased(DataSource ds);

  public boolean isConnectionAlive(Connection conn);

  public Timestamp getCurrentDbTime(Connection conn);

  public boolean supportsRowNumQuery();

  public boolean isStreamType(int sqlType);

  public ViewCriteriaAdapter getViewCriteriaAdapter();

  public String getQueryHitCountSQL(RowSet rowset);

  /**
   * As it returns nothing, the built select text goes into the stmtText buffer passed in.
   */
  public void buildSelectString(DBTransactionImpl txn, StringBuffer stmtText, String dbTableName, String dbAliasName,
                                AttributeDefImpl[] attList, boolean forUpdate, int querydepth);

  public StringBuffer buildInsertStatement(EntityImpl eo, AttributeDefImpl[] attrArray, AttributeDefImpl[] returnParams,
                                           AttributeDefImpl[] keys, boolean isBatchable);

  public StringBuffer buildUpdateStatement(EntityImpl eo, AttributeDefImpl[] attrArray, AttributeDefImpl[] returnParams,
                                           AttributeDefImpl[] keys, boolean isBatchable);

  public StringBuffer buildDeleteStatement(EntityImpl eo);

  public void buildWhereClause(EntityImpl eo, StringBuffer stmtTxt, AttributeDefImpl[] keyAttrs, Object rowId);

  /**
   * Unlike the build methods, the bind methods declare SQLException and return an int.
   */
  public int bindInsertStatement(EntityImpl eo, PreparedStatement stmt, AttributeDefImpl[] attributes,
                                 AttributeDefImpl[] returnParams, AttributeDefImpl[] keys, HashMap attrIndexes,
                                 boolean isBatchable) throws SQLException;

  public int bindUpdateStatement(EntityImpl eo, PreparedStatement stmt, AttributeDefImpl[] attributes,
                                 AttributeDefImpl[] returnParams, AttributeDefImpl[] keys, HashMap attrIndexes,
                                 boolean isBatchable) throws SQLException;

  /**
   * Two overloads: this one has no keyAttrs, and the next takes keyAttrs and rowId as
   * buildWhereClause does.
   */
  public int bindWhereClause(EntityImpl eo, PreparedStatement stmt, Object rowId, int bindPos) throws SQLException;

  public int bindWhereClause(EntityImpl eo, PreparedStatement stmt, AttributeDefImpl[] keyAttrs, Object rowId, int bindPos) throws SQLException;

  /**
   * Declares no checked exception, so an implementation can report a failed statement only through
   * an unchecked one such as JboException.
   */
  public void doEntityDML(EntityImpl entityObject, int operation, TransactionEvent e);

  public void doEntitySelect(EntityImpl entityObject, boolean forLock);

  public void doRefreshSQL(EntityImpl eo, int operation, AttributeDefImpl[] refreshAttrs, AttributeDefImpl[] refreshKeys);

  public boolean compareFetchedValue(EntityImpl ent, AttributeDefImpl atd, Object oVal, Object nVal);

  public Object generateRowID(EntityImpl eo);

  public Object generatePKBasedRef(EntityImpl eo);

  public Object[] generateRefAndOID(EntityImpl eo);

  /**
   * Takes the transaction as a DBTransactionImpl, while doLoadFromStatement takes the plainer
   * Transaction interface.
   */
  public Object doLoadFromResultSet(Object attr, Object elem, Class jclass, byte attrLoad, ResultSet rset, int attrPos,
                                    DBTransactionImpl role);

  public Object doLoadFromStatement(Object attr, Object elem, Class jclass, PreparedStatement s, int attrPos, Transaction txn);

  public void doPreparedStatementDefines(PreparedStatement s, AttributeDefImpl[] attrs);

  public void doPreparedStatementDefineColumnType(PreparedStatement s, int columnIndex, int dataType) throws SQLException;

  public void doStatementSetBindingStyle(Statement s, int style);

  public void doStatementSetBindingStyleDefault(Statement s);

  public void doStatementSetRowPrefetch(Statement s, int prefetch) throws SQLException;

  public void executeBatch(PreparedStatement sqlStmt) throws SQLException;

  /**
   * Savepoints are named by a string; the three savepoint methods work on the connection given and
   * declare SQLException.
   */
  public void setSavepoint(Connection conn, String name) throws SQLException;

  public void rollbackToSavepoint(Connection conn, String name) throws SQLException;

  public void releaseSavepoint(Connection conn, String name) throws SQLException;
}
