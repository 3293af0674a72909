package oracle.bali.dbUI.util;

import java.util.Enumeration;

/**
 * A group of values, such as the list of an IN constraint.
 */
public interface Collection
{
  /**
   * Gives each value of the group once, for example each item of an IN list.
   */
  public Enumeration getEnumeration();
}
