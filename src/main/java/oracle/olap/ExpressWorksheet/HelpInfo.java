package oracle.olap.ExpressWorksheet;

/**
 * Marks where the help of the OLAP worksheet lies: its help sets (such as
 * help/olaplang/en_US/olaplang.hs) are resources beside this class.
 */
public class HelpInfo
{
  private HelpInfo()
  {
  }
}
