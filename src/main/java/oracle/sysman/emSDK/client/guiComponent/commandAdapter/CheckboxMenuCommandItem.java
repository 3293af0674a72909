package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import oracle.ewt.lwAWT.lwMenu.LWCheckboxMenuItem;

/**
 * A check box menu item that issues a numbered command.
 */
public class CheckboxMenuCommandItem extends LWCheckboxMenuItem
{
  private final int m_commandId;

  public CheckboxMenuCommandItem(int commandId, String label)
  {
    super(label);
    m_commandId = commandId;
  }

  /**
   * CommandEvent reads this number when the item sends an action.
   */
  public int getCommandId()
  {
    return m_commandId;
  }
}
