package oracle.ewt.alert;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;

/**
 * The content of an alert: its icon, the message, an optional extra
 * component and a bar of buttons. A button pressed, or a component made to
 * act by doComponentKey, is reported to the action listeners. The default
 * component is the one Enter stands for, the cancel component the one the
 * window's close box stands for.
 */
public class BaseAlertPane extends LWContainer implements ActionListener
{
  public BaseAlertPane(String message, int alertType)
  {
    // An 8-pixel gap separates the parts, and the border puts the same space around the edge.
    super(new BorderLayout(_GAP, _GAP));
    setBorderPainter(new FixedBorderPainter(_GAP, _GAP, _GAP, _GAP));
    _alertType = alertType;

    _message = new MultiLineLabel(message);
    _message.setPreferredAspectRatio(4.0f);
    _icon = new Icon();
    _center = new LWContainer(new BorderLayout(_GAP, _GAP));
    _center.add(BorderLayout.CENTER, _message);
    _buttons = new ButtonBar();

    // The icon goes west, the message and any extra component go in the center, and the buttons go
    // south.
    add(BorderLayout.WEST, _icon);
    add(BorderLayout.CENTER, _center);
    add(BorderLayout.SOUTH, _buttons);
  }

  public int getAlertType()
  {
    return _alertType;
  }

  public void setMessage(String message)
  {
    _message.setText(message);
  }

  public String getMessage()
  {
    return _message.getText();
  }

  /** The picture shown beside the message; null for none. */
  public void setIcon(Image icon)
  {
    _icon.setImage(icon);
  }

  public Image getIcon()
  {
    return _icon.getImage();
  }

  /** A component shown below the message, such as a check box. */
  public void setExtraComponent(Component comp)
  {
    // Replaces any earlier extra component. Null only removes it.
    if (_extra != null)
      _center.remove(_extra);
    _extra = comp;
    if (comp != null)
      _center.add(BorderLayout.SOUTH, comp);
    invalidate();
  }

  public Component getExtraComponent()
  {
    return _extra;
  }

  /**
   * Adds a button to the bar, giving a push button the label; the pane
   * listens to it.
   */
  public void addUserButton(String label, Component button)
  {
    if (button instanceof PushButton)
      ((PushButton)button).setLabel(label);
    addUserButton(button);
  }

  public void addUserButton(Component button)
  {
    if (button instanceof PushButton)
    {
      PushButton push = (PushButton)button;
      // Removing first keeps a button that is added twice from reporting each press twice.
      push.removeActionListener(this);
      push.addActionListener(this);
    }
    _buttons.add(button);
    invalidate();
  }

  public void removeComponent(Component comp)
  {
    // Removal also drops the component from any role it held. The default goes through
    // setDefaultComponent so its default look is cleared.
    if (comp == _defaultComponent)
      setDefaultComponent(null);
    if (comp == _cancelComponent)
      _cancelComponent = null;
    if (comp == _helpComponent)
      _helpComponent = null;
    _buttons.remove(comp);
    invalidate();
  }

  public void removeAllComponents()
  {
    setDefaultComponent(null);
    _cancelComponent = null;
    _helpComponent = null;
    _buttons.removeAll();
    invalidate();
  }

  public void setDefaultComponent(Component comp)
  {
    // Only one push button is marked default: the previous one is reset before the new one is
    // marked.
    if (_defaultComponent instanceof PushButton)
      ((PushButton)_defaultComponent).setDefault(false);
    _defaultComponent = comp;
    if (comp instanceof PushButton)
      ((PushButton)comp).setDefault(true);
  }

  public Component getDefaultComponent()
  {
    return _defaultComponent;
  }

  public void setCancelComponent(Component comp)
  {
    _cancelComponent = comp;
  }

  public Component getCancelComponent()
  {
    return _cancelComponent;
  }

  public void setHelpComponent(Component comp)
  {
    _helpComponent = comp;
  }

  public Component getHelpComponent()
  {
    return _helpComponent;
  }

  /**
   * Makes the component act as if pressed: a push button is pushed, any
   * other component is reported to the action listeners.
   */
  public void doComponentKey(Component comp)
  {
    // A null component is ignored. Any other component is reported with itself as the source and a
    // null command.
    if (comp instanceof PushButton)
      ((PushButton)comp).simulatePush();
    else if (comp != null)
      actionPerformed(new ActionEvent(comp, ActionEvent.ACTION_PERFORMED, null));
  }

  public synchronized void addActionListener(ActionListener l)
  {
    _actionListener = AWTEventMulticaster.add(_actionListener, l);
  }

  public synchronized void removeActionListener(ActionListener l)
  {
    _actionListener = AWTEventMulticaster.remove(_actionListener, l);
  }

  /** A button of the pane was pressed: the listeners are told. */
  public void actionPerformed(ActionEvent e)
  {
    // Read once into a local so a concurrent remove cannot null it between the check and the call.
    ActionListener listener = _actionListener;
    if (listener != null)
      listener.actionPerformed(e);
  }

  /** The bar the buttons are in. */
  protected ButtonBar getButtonBar()
  {
    return _buttons;
  }

  private static class Icon extends LWComponent
  {
    public Image getImage()
    {
      return _image;
    }

    public void setImage(Image image)
    {
      _image = image;
      invalidate();
      repaint();
    }

    public Dimension getPreferredSize()
    {
      if (_image == null)
        return new Dimension(0, 0);
      // getWidth and getHeight give -1 while the size is not yet known, so each is clamped to 0.
      return new Dimension(Math.max(0, _image.getWidth(this)),
                           Math.max(0, _image.getHeight(this)));
    }

    public void paintInterior(Graphics g)
    {
      if (_image != null)
        g.drawImage(_image, 0, 0, this);
    }

    private Image _image;
  }

  private final int _alertType;
  private final MultiLineLabel _message;
  private final Icon _icon;
  private final LWContainer _center;
  private final ButtonBar _buttons;
  private Component _extra;
  private Component _defaultComponent;
  private Component _cancelComponent;
  private Component _helpComponent;
  private ActionListener _actionListener;

  /**
   * Used for the layout gaps and for the border of the pane.
   */
  private static final int _GAP = 8;
}
