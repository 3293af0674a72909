package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.toolBar.ToolBarButton;

/**
 * A tool bar button that issues a command: pushing it hands a CommandEvent with its command
 * number to the application's command adapter (set when its tool bar is added).
 */
public class ToolBarCommandButton extends ToolBarButton
{
  private final int m_commandId;
  private ApplicationAdapter m_adapter;

  public ToolBarCommandButton(int commandId, ImageSet imageSet)
  {
    // The command number also goes to ToolBarButton's constructor. Only image 0 of the set is
    // used.
    super(commandId, imageSet.getImage(0));
    m_commandId = commandId;
  }

  public int getCommandId()
  {
    return m_commandId;
  }

  public void setCommandAdapter(ApplicationAdapter adapter)
  {
    m_adapter = adapter;
  }

  protected void processActionEvent(ActionEvent e)
  {
    // The button's own action handling runs first. Until an adapter is set, no CommandEvent is
    // issued.
    super.processActionEvent(e);
    if (m_adapter != null)
      m_adapter.commandIssued(new CommandEvent(this, m_commandId));
  }
}
