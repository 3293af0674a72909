/*
 * Replacement for the outside library type oracle.jdbc.OracleParameterMetaData (the database vendor's JDBC
 * extensions, not served by any registry): the description of a statement's parameters.
 */
package oracle.jdbc;

public interface OracleParameterMetaData extends java.sql.ParameterMetaData
{
}
