package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPivotHeaderUI;

/**
 * The pivot header delegate of the Oracle look and feel.
 */
public class OracleEWTPivotHeaderUI extends BasicEWTPivotHeaderUI
{
  /**
   * Each call gives a new delegate, so components never share one.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleEWTPivotHeaderUI();
  }
}
