package oracle.sysman.emSDK.common.nls;

import java.util.Vector;

/**
 * The values put into a message's {0}, {1} ... in order.
 */
public class MessageParamList extends Vector
{
  public MessageParamList()
  {
  }

  /**
   * Values keep the order added, which is the {n} index each fills.
   */
  public void addItem(Object value)
  {
    addElement(value);
  }
}
