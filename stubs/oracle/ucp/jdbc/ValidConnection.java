/*
 * Replacement for the outside library interface oracle.ucp.jdbc.ValidConnection (the database
 * vendor's connection pool, not served by any registry): a pooled connection that its user can
 * mark as broken, so that the pool closes it instead of lending it again.
 */
package oracle.ucp.jdbc;

import java.sql.SQLException;

public interface ValidConnection
{
  public void setInvalid() throws SQLException;
}
