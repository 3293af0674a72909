package oracle.ewt.laf.oracle;

import oracle.ewt.laf.basic.BasicShuttleUI;

/**
 * The shuttle UI of the Oracle look and feel.
 */
public class OracleShuttleUI extends BasicShuttleUI
{
  /**
   * Public with a no-argument constructor, as StringInstantiator needs to make it by name.
   */
  public OracleShuttleUI()
  {
  }
}
