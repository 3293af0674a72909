package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import oracle.ewt.lwAWT.lwMenu.LWMenuItem;

/**
 * A menu item that issues a numbered command (0 when it has none).
 */
public class MenuCommandItem extends LWMenuItem
{
  private final int m_commandId;

  /**
   * Command 0 is also what CommandEvent reports for sources that carry no number.
   */
  public MenuCommandItem(String label)
  {
    this(0, label);
  }

  public MenuCommandItem(int commandId, String label)
  {
    super(label);
    m_commandId = commandId;
  }

  public int getCommandId()
  {
    return m_commandId;
  }
}
