package oracle.ewt.laf.oracle;

import oracle.ewt.laf.basic.BasicListUI;

/**
 * The list UI of the Oracle look and feel.
 */
public class OracleListUI extends BasicListUI
{
  public OracleListUI()
  {
  }
}
