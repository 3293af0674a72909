/*
 * Cancels a running query by interrupting the connection through a ConnectionInterrupter, built
 * lazily by reflection from the object given to setDatabase. setDatabase resets the cached
 * interrupter, and cancel returns false until such an object is set.
 */
package oracle.dss.dataSource.common;

import oracle.express.connection.ConnectionInterrupter;

public abstract class CancelSupport {
  private transient ConnectionInterrupter m_ConnectionInterrupt = null;
  private transient java.lang.String m_ConnIOR = null;
  protected transient QueryManager m_qmc = null;

  public CancelSupport (QueryManager qmc) {
    m_qmc = qmc;
  }

  public void setDatabase(String iorStr, Object idpr) {
    m_ConnIOR = iorStr;
    m_ConnectionInterrupt = null;
    m_dp = idpr;
  }

  public boolean cancel() {
    Class ciClass = null;
    try {
      ciClass = Class.forName("oracle.express.connection.ConnectionInterrupter");
    }
    catch (ClassNotFoundException e) { return false; }

    if (m_ConnectionInterrupt == null &&
        ciClass != null) {
      if (m_dp == null) return false;
      try
      {
        // The interrupter is built with the first public constructor, given the result of the
        // object's no-arg getConnectionInterface method; any reflection failure yields false.
        java.lang.reflect.Method m = m_dp.getClass().getMethod("getConnectionInterface", null);

        Object ci = m.invoke(m_dp, null);

        java.lang.reflect.Constructor[] c = ciClass.getConstructors();

        Object[] initargs = {ci};

        m_ConnectionInterrupt =
          (ConnectionInterrupter) c[0].newInstance(initargs);
      }
      catch (Exception e) {
        return false;
      }
    }
    m_ConnectionInterrupt.interrupt();
    return true;
  }

  private transient Object m_dp = null;
}
