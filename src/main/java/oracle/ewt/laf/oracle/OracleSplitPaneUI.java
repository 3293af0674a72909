package oracle.ewt.laf.oracle;

import oracle.ewt.laf.basic.BasicSplitPaneUI;

/**
 * The splitter UI of the Oracle look and feel.
 */
public class OracleSplitPaneUI extends BasicSplitPaneUI
{
  /**
   * Public with a no-argument constructor, as StringInstantiator needs to make it by name.
   */
  public OracleSplitPaneUI()
  {
  }
}
