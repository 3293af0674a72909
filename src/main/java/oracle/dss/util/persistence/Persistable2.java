package oracle.dss.util.persistence;

import java.util.Hashtable;

/**
 * A Persistable that also takes the environment of the catalog it is loaded from.
 */
public interface Persistable2
{
  /**
   * The environment is a table of the catalog's settings, in the same form as the one initialize
   * takes.
   */
  public void setPersistableEnvironment(Hashtable environment);
}
