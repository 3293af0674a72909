package oracle.jbo.common.ampool;

import java.io.PrintWriter;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;

/**
 * A pool of application modules of one definition, created with one environment: what a
 * monitor reads about the pool and its instances.
 */
public interface ApplicationPool
{
  /** The pool's name. */
  public String getName();

  /** The pool's name, as the monitors show it. */
  public String getPoolName();

  /** A number that tells this pool from the others of the process. */
  public long getSignature();

  /** The environment the pool's application modules are created with. */
  public Hashtable getEnvironment();

  /** The data that the pool's creator keeps with it. */
  public Hashtable getUserData();

  /** The number of application modules the pool holds. */
  public int getInstanceCount();

  /** The application module at that index, 0 to getInstanceCount() - 1. */
  public ApplicationModule getInstance(int index);

  /** How long the pool took to create that application module, in milliseconds. */
  public long getTimeToCreateMillis(ApplicationModule am);

  /** Whether that application module is in the pool and not in use. */
  public boolean isAvailable(ApplicationModule am);

  /**
   * Prints the pool's statistics as text on out.
   */
  public void dumpPoolStatistics(PrintWriter out);
}
