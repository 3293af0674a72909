/*
 * Replacement for the outside library type oracle.jdbc.OracleSavepoint (the database vendor's JDBC
 * extensions, not served by any registry): a savepoint of a transaction.
 */
package oracle.jdbc;

public interface OracleSavepoint extends java.sql.Savepoint
{
}
