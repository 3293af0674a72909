package oracle.ewt.laf.oracle;

import oracle.ewt.laf.basic.BasicScrollBarUI;

/**
 * The scroll bar UI of the Oracle look and feel.
 */
public class OracleScrollBarUI extends BasicScrollBarUI
{
  /**
   * Public with a no-argument constructor, as StringInstantiator needs to make it by name.
   */
  public OracleScrollBarUI()
  {
  }
}
