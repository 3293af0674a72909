package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.toolBar.ToolBarCheck;

/**
 * A tool bar button that stays down or up and issues a command: each push changes its state and hands a CommandEvent with its command
 * number to the application's command adapter (set when its tool bar is added).
 */
public class ToolBarCommandToggleButton extends ToolBarCheck
{
  private final int m_commandId;
  private ApplicationAdapter m_adapter;

  public ToolBarCommandToggleButton(int commandId, ImageSet imageSet)
  {
    // The command number is passed to ToolBarCheck as well. Only the set's first image is used
    // here.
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
    // The state change and the check's own listeners come first. With no adapter set, pushing
    // issues no CommandEvent.
    super.processActionEvent(e);
    if (m_adapter != null)
      m_adapter.commandIssued(new CommandEvent(this, m_commandId));
  }
}
