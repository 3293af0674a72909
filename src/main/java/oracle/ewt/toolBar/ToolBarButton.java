package oracle.ewt.toolBar;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.util.Vector;

import oracle.ewt.button.PushButton;

/**
 * A tool bar button showing an image, with an id and a help text shown as its tool tip; a push is
 * told to its tool bar action listeners.
 */
public class ToolBarButton extends PushButton implements ToolBarItem
{
  private final int _id;
  private String _helpText;
  /**
   * Duplicates are kept: a listener added twice is told twice, and each remove takes away one.
   */
  private final Vector _listeners = new Vector();

  public ToolBarButton(int id, Image image)
  {
    super(image);
    _id = id;
  }

  public int getID()
  {
    return _id;
  }

  public String getHelpText()
  {
    return _helpText;
  }

  public void setHelpText(String text)
  {
    _helpText = text;
    // The bar's tool tip shows this value only when it is a String.
    setToolTipValue(text);
  }

  public void addToolBarActionListener(ToolBarActionListener l)
  {
    _listeners.addElement(l);
  }

  public void removeToolBarActionListener(ToolBarActionListener l)
  {
    _listeners.removeElement(l);
  }

  protected void processActionEvent(ActionEvent e)
  {
    // The button's own handling runs first, and then the tool bar listeners are told.
    super.processActionEvent(e);
    ToolBarEvent event = new ToolBarEvent(this, _id);
    // Listeners are copied first, so one may add or remove listeners while being told.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ToolBarActionListener)listeners[i]).toolBarItemActionPerformed(event);
  }
}
