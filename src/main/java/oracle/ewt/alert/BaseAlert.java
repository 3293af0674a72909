package oracle.ewt.alert;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.access.AccessibleComponentImpl;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.util.WindowUtils;

/**
 * Base class for the alert; here if you want to implement your own alert interface.
 */
public class BaseAlert
  extends BufferedDialog
{
  /**
   * Alert type constant
   */
  public static final int TYPE_STOP       = 0;

  /**
   * Alert type constant
   */
  public static final int TYPE_CAUTION    = 1;

  /**
   * Alert type constant
   */
  public static final int TYPE_NOTE       = 2;

  /**
   * Alert type constant
   */
  public static final int TYPE_MISC       = 3;

  private BaseAlertPane _pane;
  private Component     _pressed;
  /**
   * This is true from show() until the first window activation; it limits the stop beep to once
   * per showing.
   */
  private boolean       _firstTime;
  private Component     _centerOver;


  //-------------------------------------------------------------------------
  //  Public API
  //-------------------------------------------------------------------------

  /**
   * Create an alert with no message
   */
  public BaseAlert(int alert_type)
  {
    this((Frame) null, "", alert_type);
  }

  /**
   * Create an alert with a message
   */
  public BaseAlert(int alert_type, String message)
  {
    this((Frame) null, message, alert_type);
  }

  /**
   * Create a new Alert with no message
   */
  public BaseAlert(Frame parent, int alert_type)
  {
    this(parent, "", alert_type);
  }

  /**
   * Create a new Alert with a message
   */
  public BaseAlert(Frame parent, String message, int alert_type)
  {
    // Modal, so showing this dialog blocks the caller until it is hidden.
    super(parent, true);
    // This runs during construction, so a subclass override executes before that subclass's fields
    // are initialized.
    _pane = createPane(message, alert_type);
    add(BorderLayout.CENTER, _pane);

    // This lets processWindowEvent receive closing and activation events even when no window
    // listener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    // default to centering on the owning frame
    setCenterOver(parent);
  }
  public BaseAlertPane getPane()
  {
    return _pane;
  }

  protected BaseAlertPane createPane(String message, int alert_type)
  {
    return new BaseAlertPane(message, alert_type);
  }
  /**
   * This method is called when a button is pressed. This method
   * causes the alert to be dismissed, and forces the runAlert
   * method to return.
   */
  public void dismissAlert(Component button)
  {
    // The pressed component is recorded before hiding, because hiding releases the blocked show
    // and the caller then reads getPressed.
    _pressed = button;
    setVisible(false);
  }

  /**
   * Retrieve the button that caused the Alert to be dismissed
   */
  public Component getPressed()
  {
    return _pressed;
  }

  /**
   * Retrieve the center over component.
   */
  public Component getCenterOver()
  {
      return _centerOver;
  }

  /**
   * Set the center over container.  Centers over
   * the owning frame by default but another frame, window, or
   * dialog can be specified for centering alert.
   */
  public void setCenterOver(Component centerOver)
  {
      _centerOver = centerOver;
  }

  /**
   * Set the text of the alert
   */
  public void setMessage(String message)
  {
    _pane.setMessage(message);
    // An existing context is updated here; a context created later reads the message itself.
    if(accessibleContext != null) {
      accessibleContext.setAccessibleDescription(message);
    }
  }

  /**
   * Retrieve the message used for the alert
   */
  public String getMessage()
  {
    return _pane.getMessage();
  }

  /**
   * Set the icon to use for the alert
   */
  public void setIcon(Image icon)
  {
    _pane.setIcon(icon);
  }

  /**
   * Retrieve the icon used for the alert.
   */
  public Image getIcon()
  {
    return _pane.getIcon();
  }

  /**
   * Add an arbitrary component to be displayed in the Alert
   */
  public void setExtraComponent(Component b)
  {
    _pane.setExtraComponent(b);
  }

  /**
   * Retrieve the extra component, if any.
   */
  public Component getExtraComponent()
  {
    return _pane.getExtraComponent();
  }

  /**
   * Add a user button to the alert with the specified label.
   * This action will cause the alert to be dismissed. The
   * alert will return BUTTON_USER.
   */
  public void addUserButton(String label, Component button)
  {
    _pane.addUserButton(label, button);
  }

  /**
   * Add a user button to the alert. The alert will return
   * BUTTON_USER.
   */
  final public void addUserButton(Component button)
  {
    _pane.addUserButton(button);
  }

  /**
   * Removes a Component from the alert.
   * @param c the component to remove
   */
  public void removeComponent(Component c)
  {
    _pane.removeComponent(c);
  }

  /**
   * Removes all the Components from the alert.
   */
  public void removeAllComponents()
  {
    _pane.removeAllComponents();
  }

  /**
   * Sets the component to activate when the Return key is pressed.
   * @param c the component to activate when the Return key is pressed
   */
  public void setDefaultComponent(Component c)
  {
    _pane.setDefaultComponent(c);
  }

  /**
   * Retrieve the current default component.
   * @return the current default component.
   */
  public Component getDefaultComponent()
  {
    return _pane.getDefaultComponent();
  }

  /**
   * Sets the component to activate when the Escape key is pressed.
   * @param c the component to activate when pressing the Escape key.
   */
  public void setCancelComponent(Component c)
  {
    _pane.setCancelComponent(c);
  }

  /**
   * Retrieve the current cancel component.
   * @return the current cancel component.
   */
  public Component getCancelComponent()
  {
    return _pane.getCancelComponent();
  }

  /**
   * Sets the component to activate when the Help key is pressed.
   * @param c the component to activate when pressing the Help key.
   */
  public void setHelpComponent(Component c)
  {
    _pane.setHelpComponent(c);
  }

  /**
   * Retrieve the current help component.
   * @return the current help component.
   */
  public Component getHelpComponent()
  {
    return _pane.getHelpComponent();
  }

  /**
   * Retrieve the Alert type. Alert type determines the
   * icon used by the alert.
   * @returns one of TYPE_xxx constants
   */
  public int getAlertType()
  {
    return _pane.getAlertType();
  }

  /**
   * Retrieve the accessibility context.
   */
  private transient AccessibleContext accessibleContext;
  public AccessibleContext getAccessibleContext()
  {
    // The context is created lazily, on first request.
    if(accessibleContext == null) {
      accessibleContext = new Access();
    }
    return accessibleContext;
  }

  /**
   * Layout and center the floating alert.
   *
   * @see #setCenterOver
   */
  public void show()
  {
    // This clears the previous run's button, so a reused alert never reports a stale press.
    _pressed = null;
    pack();

    Dimension alertSize =  getSize();
    // Two pixels are added to each dimension after packing; for example, 300x120 becomes 302x122.
    setSize(alertSize.width + 2, alertSize.height + 2);

    // Centering happens after sizing so it uses the final size.
    WindowUtils.centerWindow(this, _centerOver);

    // This is set before showing so the activation that follows sees it.
    _firstTime = true;

    super.show();
  }

  /**
   * Process window events.
   *
   * <P>For use by custom alerts.
   */
  protected void processWindowEvent(WindowEvent we)
  {
    super.processWindowEvent(we);

    switch (we.getID())
    {
      case WindowEvent.WINDOW_CLOSING:
      {
        // A close button was pressed. Invoke the cancel button if one
        // is defined; otherwise, use the default button.

        Component closeAct = getCancelComponent();
        // When neither component is set, closing just hides the window and getPressed stays null.
        if (closeAct == null) closeAct = getDefaultComponent();
        if (closeAct != null)
        {
          // The chosen component is activated as though its key had been pressed, so the normal
          // dismissal path records it.
          _pane.doComponentKey(closeAct);
        }
        break;
      }

      case WindowEvent.WINDOW_ACTIVATED:
      {
        // beep only on the first activation after show()
        if ((getAlertType() == TYPE_STOP) &&
            _firstTime)
        {
          Toolkit.getDefaultToolkit().beep();
        }
        // This is cleared on every activation, so later reactivations never beep.
        _firstTime = false;
        break;
      }
    }
  }

  //-------------------------------------------------------------------------
  //  Inner Class
  //-------------------------------------------------------------------------
  /**
   * Accessibility support.
   */
  private class Access extends AccessibleComponentImpl {
    public Access() {
      super(BaseAlert.this);
    }
    public String getAccessibleName(){
      // An explicitly set name wins, then the title, then the inherited default.
      if(accessibleName != null) {
        return accessibleName;
      }
      if(BaseAlert.this.getTitle() == null) {
        return super.getAccessibleName();
      }
      return BaseAlert.this.getTitle();
    }
    public String getAccessibleDescription(){
      // An explicitly set description wins, then the message, then the inherited default.
      if(accessibleDescription != null) {
        return accessibleDescription;
      }
      if(BaseAlert.this.getMessage() == null) {
        return super.getAccessibleDescription();
      }
      return BaseAlert.this.getMessage();
    }
    public AccessibleRole getAccessibleRole() {
      return AccessibleRole.ALERT;
    }
    public AccessibleStateSet getAccessibleStateSet() {
      // Resizable, active and modal are added on each call from the dialog's current state.
      AccessibleStateSet states = super.getAccessibleStateSet();
      if(BaseAlert.this.isResizable()) {
        states.add(AccessibleState.RESIZABLE);
      }
      if(BaseAlert.this.isActive()) {
        states.add(AccessibleState.ACTIVE);
      }
      if(BaseAlert.this.isModal()) {
        states.add(AccessibleState.MODAL);
      }
      return states;
    }
  }
}
