package oracle.olap.awm.ui.wizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.MiscUtils;

/**
 * The wizards of the workspace manager: pages of the type {@link WizardPage} are told when they
 * are entered, and checked before the wizard leaves them forward. The buttons are known by
 * number: 0 Cancel, 1 Help, 2 Apply, 3 Back, 4 Next, 5 Finish.
 */
public class Wizard extends oracle.bali.ewt.wizard.Wizard
{
  /**
   * Names of the components looked up in the wizard's tree; the index is the button number taken
   * by setButtonsText and setButtons.
   */
  private static final String[] BUTTON_NAMES = { "Cancel", "Help", "Apply", "Back", "Next", "Finish" };

  public Wizard(String title, String helpID)
  {
    this(title, helpID, null);
  }

  /**
   * @param dataObject the object the wizard was started on, whose connection it works with; may
   *                   be null
   */
  public Wizard(String title, String helpID, DataObject dataObject)
  {
    m_title = title;
    m_dataObject = dataObject;
    setHelpID(helpID);
    addWizardListener(new WizardAdapter()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        if (e.getPage() instanceof WizardPage)
          ((WizardPage)e.getPage()).onEnterPage();
      }

      public void wizardFinished(WizardEvent e)
      {
        m_finished = true;
      }
    });
  }

  /**
   * Shows the wizard in a modal dialog from its first page.
   *
   * @return true when the user finished the wizard, false when it was cancelled
   */
  public boolean showInDialog(Frame owner)
  {
    // Reset so that an earlier run's finish does not count when the wizard is shown again.
    m_finished = false;
    m_dialog = new WizardDialog(this, owner, true);
    m_dialog.setWizardTitle(m_title);
    // Starts again from the first page each time it is shown.
    restart();
    try
    {
      // Both the dialog's answer and the finished event must hold, so a dialog closed any other
      // way counts as cancelled.
      return m_dialog.runDialog() && m_finished;
    }
    finally
    {
      // Cleared even when the dialog throws, so getDialog, the busy cursor and error boxes fall
      // back to the wizard itself.
      m_dialog = null;
    }
  }

  /**
   * The dialog the wizard is shown in, or null while it is not shown.
   */
  public JDialog getDialog()
  {
    return m_dialog;
  }

  /**
   * The connection of the object the wizard was started on, else the program's connection.
   */
  public Connection getConnection()
  {
    // A data object without a connection falls back to the program's connection, as a null one
    // does.
    if (m_dataObject != null && m_dataObject.getConnection() != null)
      return m_dataObject.getConnection();
    return ConnectionManager.getInstance().getConnection();
  }

  /**
   * Replaces the wizard's name in the title of its dialog.
   */
  public void setTitlePrefix(String title)
  {
    m_title = title;
    // Only a dialog that is showing is retitled; otherwise the title is used by the next
    // showInDialog.
    if (m_dialog != null)
      m_dialog.setWizardTitle(title);
  }

  public void setHelpID(String helpID)
  {
    AwmHelp.getInstance().setHelpID(this, helpID);
  }

  /**
   * Sets the label of a button (0 Cancel ... 5 Finish); it stays when the wizard is shown.
   */
  public void setButtonsText(int button, String text)
  {
    // Remembered so addNotify can set it again once the buttons exist. A number outside 0 to 5 is
    // stored but never finds a button.
    m_buttonTexts.put(Integer.valueOf(button), text);
    AbstractButton b = getButton(button);
    if (b != null)
      b.setText(text);
  }

  public void setButtons(int button, boolean enabled)
  {
    AbstractButton b = getButton(button);
    // A button not yet built, or a number out of range, is ignored.
    if (b != null)
      b.setEnabled(enabled);
  }

  public void enableCancel(boolean enabled)
  {
    setButtons(0, enabled);
  }

  public void showBusyCursor()
  {
    busyTarget().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  public void hideBusyCursor()
  {
    busyTarget().setCursor(Cursor.getDefaultCursor());
  }

  /**
   * Shows an error over the wizard; a null title gives the wizard's name.
   */
  public void showErrorMessage(String message, String title)
  {
    MiscUtils.showErrorMessage(message, title == null ? m_title : title, busyTarget());
  }

  public void addNotify()
  {
    super.addNotify();
    // The look's labels are loaded when the wizard is shown; the labels pages set win over them.
    for (Map.Entry<Integer, String> e : m_buttonTexts.entrySet())
    {
      AbstractButton b = getButton(e.getKey().intValue());
      if (b != null)
        b.setText(e.getValue());
    }
  }

  /**
   * Besides the checks of the page itself, a {@link WizardPage} may refuse to be left.
   */
  protected boolean validateSelectedPage()
  {
    // The base checks come first. A WizardPage is asked only when they pass, and other pages are
    // left without it.
    if (!super.validateSelectedPage())
      return false;
    oracle.bali.ewt.wizard.WizardPage page = getSelectedPage();
    if (!(page instanceof WizardPage))
      return true;
    // A fresh event for each check; the page cancels it to stay.
    ValidateEvent event = new ValidateEvent(this, page);
    ((WizardPage)page).wizardValidatePage(event);
    return !event.isCancelled();
  }

  private Component busyTarget()
  {
    // While no dialog is shown, cursors and error boxes go to the wizard itself.
    return m_dialog != null ? m_dialog : this;
  }

  private AbstractButton getButton(int button)
  {
    if (button < 0 || button >= BUTTON_NAMES.length)
      return null;
    AbstractButton b = findButton(this, BUTTON_NAMES[button]);
    // Cancel may be named Close instead; only Cancel has that fallback.
    if (b == null && button == 0)
      b = findButton(this, "Close");
    return b;
  }

  /**
   * Depth first over the component tree; the first button with that name is taken.
   */
  private static AbstractButton findButton(Container parent, String name)
  {
    for (Component c : parent.getComponents())
    {
      if (c instanceof AbstractButton && name.equals(c.getName()))
        return (AbstractButton)c;
      if (c instanceof Container)
      {
        AbstractButton b = findButton((Container)c, name);
        if (b != null)
          return b;
      }
    }
    return null;
  }

  /**
   * The event a page is checked with before it is left; cancelling it keeps the page.
   */
  private static class ValidateEvent extends WizardEvent implements Cancelable
  {
    ValidateEvent(Wizard wizard, oracle.bali.ewt.wizard.WizardPage page)
    {
      // Carries the page being left, as a selection-changed event.
      super(wizard, WIZARD_SELECTION_CHANGED, page);
    }

    public void cancel()
    {
      m_cancelled = true;
    }

    public boolean isCancelled()
    {
      return m_cancelled;
    }

    private boolean m_cancelled = false;
  }

  private String m_title;
  private final DataObject m_dataObject;
  private WizardDialog m_dialog = null;
  private boolean m_finished = false;
  private final Map<Integer, String> m_buttonTexts = new HashMap<Integer, String>();
}
