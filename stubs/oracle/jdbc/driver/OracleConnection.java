/*
 * Replacement for the outside library type oracle.jdbc.driver.OracleConnection (the database vendor's JDBC
 * extensions, not served by any registry): the older name of the vendor connection. OracleDriver's connections implement it.
 */
package oracle.jdbc.driver;

public interface OracleConnection extends oracle.jdbc.OracleConnection
{
}
