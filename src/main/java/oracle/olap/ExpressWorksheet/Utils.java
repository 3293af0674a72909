package oracle.olap.ExpressWorksheet;

import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.util.StringUtils;

/**
 * Small helpers of the worksheet's user interface.
 */
public class Utils
{
  private Utils()
  {
  }

  /**
   * Gives the menu item a label written with its mnemonic marked by "&amp;", as in "&amp;SQL
   * Mode": the item shows "SQL Mode" with S as its mnemonic.
   */
  public static void setLabelForComponent(LWMenuItem item, String label)
  {
    item.setLabel(StringUtils.stripMnemonic(label));
    item.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
  }
}
