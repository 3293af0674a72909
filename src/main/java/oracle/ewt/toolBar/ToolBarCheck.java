package oracle.ewt.toolBar;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.util.Vector;

import oracle.ewt.button.ToggleButton;

/**
 * A tool bar button that stays down or up, such as Bold; each push changes its state and is then
 * told to its tool bar action listeners.
 */
public class ToolBarCheck extends ToggleButton implements ToolBarItem
{
  private final int _id;
  private final Vector _listeners = new Vector();

  public ToolBarCheck(int id, Image image)
  {
    super();
    setImage(image);
    _id = id;
  }

  public int getID()
  {
    return _id;
  }

  /**
   * The text is kept only as the tool tip value, which the bar shows when it is a String.
   */
  public void setHelpText(String text)
  {
    setToolTipValue(text);
  }

  public void addToolBarActionListener(ToolBarActionListener l)
  {
    // Duplicates are kept: a listener added twice is told twice.
    _listeners.addElement(l);
  }

  public void removeToolBarActionListener(ToolBarActionListener l)
  {
    _listeners.removeElement(l);
  }

  protected void processActionEvent(ActionEvent e)
  {
    super.processActionEvent(e);
    ToolBarEvent event = new ToolBarEvent(this, _id);
    // Listeners are copied first, so one may add or remove listeners while being told.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ToolBarActionListener)listeners[i]).toolBarItemActionPerformed(event);
  }
}
