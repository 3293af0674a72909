package sqlj.runtime.profile.ref;

import java.math.BigDecimal;
import java.sql.SQLException;

import sqlj.runtime.profile.RTStatement;

/**
 * A statement of a connected profile that calls a stored procedure: its OUT parameters are
 * registered before and read after the execution.
 */
public interface RTCallableStatement extends RTStatement
{
  public void registerOutParameter(int paramIndex, int sqlType) throws SQLException;

  /**
   * @return the value of the OUT parameter as the given Java type.
   */
  public Object getObject(int paramIndex, Class type) throws SQLException;

  public BigDecimal getBigDecimal(int paramIndex) throws SQLException;
}
