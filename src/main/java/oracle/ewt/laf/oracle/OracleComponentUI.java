package oracle.ewt.laf.oracle;

import oracle.ewt.laf.basic.BasicComponentUI;

/**
 * The UI of the Oracle look and feel for components that have no UI of
 * their own.
 */
public class OracleComponentUI extends BasicComponentUI
{
  /**
   * Public with a no-argument constructor, as StringInstantiator needs to make it by name.
   */
  public OracleComponentUI()
  {
  }
}
