package oracle.sysman.prv.prvto.prvtoi;

import java.util.Hashtable;

/**
 * The state of the applications' operations on each OPS: a set of flags an operation sets (16
 * while a job runs on it, 32 once one has succeeded).
 */
public class PrvtoiUtils
{
  private static final Hashtable s_status = new Hashtable();

  private PrvtoiUtils()
  {
  }

  /** Adds the flags to the OPS's status. */
  public static synchronized void setApplicationStatus(String opsName, int flags)
  {
    // Flags are only ever ORed in; nothing here clears one. Example: 16 then 32 gives 48.
    s_status.put(opsName, Integer.valueOf(getApplicationStatus(opsName) | flags));
  }

  public static synchronized int getApplicationStatus(String opsName)
  {
    Integer status = (Integer)s_status.get(opsName);
    // An OPS that was never set has status 0.
    return (status != null) ? status.intValue() : 0;
  }
}
