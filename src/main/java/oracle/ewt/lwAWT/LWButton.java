package oracle.ewt.lwAWT;

import java.awt.event.ActionEvent;

import oracle.ewt.button.PushButton;

/**
 * A lightweight push button with an action command.
 */
public class LWButton extends PushButton
{
  /**
   * Constructs a button without a label.
   */
  public LWButton()
  {
    // With no label and no command set, getActionCommand returns this empty label.
    this("");
  }

  /**
   * Constructs a button using the label.
   */
  public LWButton(String label)
  {
    super(label);
  }

  /**
   * Sets the action command associated with the button
   * 
   * @see #getActionCommand
   */
  public void setActionCommand(String actionCommand)
  {
    _actionCommand = actionCommand;
  }

  /**
   * Returns the action command for the button. If one had not been
   * previously set, the label is returned as the action command.
   *
   * @see #setActionCommand
   */
  public String getActionCommand()
  {
    // A command set to null falls back to the current label again.
    return (_actionCommand == null) ? getLabel() : _actionCommand;
  }

  /**
   * Processes the action event with this button's action command
   * substituted into it.
   */
  protected void processActionEvent(ActionEvent e)
  {
    // The event is rebuilt with this button as the source; only the id, command and modifiers are
    // carried over.
    super.processActionEvent(new ActionEvent(this, e.getID(),
                                             getActionCommand(),
                                             e.getModifiers()));
  }

  /**
   * Returns the default name used when no name is specified.
   */
  protected String getDefaultName()
  {
    // Names are numbered from this class's own counter, starting at 0.
    return getBaseClassName() + (_sInstanceCounter++);
  }


  // Command to fire when action is performed
  private String      _actionCommand;

  private static int  _sInstanceCounter = 0;
}
