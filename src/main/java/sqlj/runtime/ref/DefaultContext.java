package sqlj.runtime.ref;

import java.sql.Connection;

/**
 * The connection context over any JDBC connection, and the VM's default context that a SQLJ
 * statement uses when it names none; no default is set in this program.
 */
public class DefaultContext extends ConnectionContextImpl
{
  private static DefaultContext s_default = null;

  public DefaultContext(Connection conn)
  {
    super(conn);
  }

  /**
   * @return the default context, or null when none has been set.
   */
  public static synchronized DefaultContext getDefaultContext()
  {
    return s_default;
  }
}
