/*
 * Replacement for the outside library type oracle.jdbc.OracleResultSetMetaData (the database vendor's JDBC
 * extensions, not served by any registry): the description of a result set's columns.
 */
package oracle.jdbc;

public interface OracleResultSetMetaData extends java.sql.ResultSetMetaData
{
}
