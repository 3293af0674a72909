/*
 * Replacement for the outside library type oracle.jdbc.OracleStatement (the database vendor's JDBC
 * extensions, not served by any registry): the vendor calls of a statement. OracleDriver's statements implement it.
 */
package oracle.jdbc;

import java.sql.SQLException;
import java.sql.Statement;

import oracle.jdbc.dcn.DatabaseChangeRegistration;

/**
 * Declares only some of the vendor interface's methods and none of its constants, such as the
 * states that creationState reports.
 */
public interface OracleStatement extends Statement
{
  public void clearDefines() throws SQLException;
  public void defineColumnType(int columnIndex, int type) throws SQLException;
  public void defineColumnType(int columnIndex, int type, int size) throws SQLException;
  public void defineColumnType(int columnIndex, int type, int size, short formOfUse) throws SQLException;
  public void defineColumnType(int columnIndex, int type, String typeName) throws SQLException;
  public void defineColumnTypeBytes(int columnIndex, int type, int size) throws SQLException;
  public void defineColumnTypeChars(int columnIndex, int type, int size) throws SQLException;
  public int getRowPrefetch();
  public void setRowPrefetch(int rows) throws SQLException;
  public void closeWithKey(String key) throws SQLException;
  public int creationState();
  public boolean isNCHAR(int index) throws SQLException;
  public void setDatabaseChangeRegistration(DatabaseChangeRegistration registration) throws SQLException;
  public String[] getRegisteredTableNames() throws SQLException;
  public long getRegisteredQueryId() throws SQLException;
  public int getLobPrefetchSize() throws SQLException;
  public void setLobPrefetchSize(int size) throws SQLException;
}
