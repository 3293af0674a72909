/*
 * Replacement for the outside library type oracle.jdbc.driver.OracleDriver (the database vendor's JDBC
 * extensions, not served by any registry): the older name of OracleDriver.
 */
package oracle.jdbc.driver;

public class OracleDriver extends oracle.jdbc.OracleDriver
{
  public OracleDriver()
  {
  }
}
