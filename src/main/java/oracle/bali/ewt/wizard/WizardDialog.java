package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A dialog that shows a wizard and closes when the wizard is finished or
 * canceled. Closing the window presses the wizard's Cancel button.
 */
public class WizardDialog extends JDialog
{
  public WizardDialog(BaseWizard wizard)
  {
    this(wizard, null, true);
  }

  public WizardDialog(BaseWizard wizard, Frame parent)
  {
    this(wizard, parent, true);
  }

  public WizardDialog(BaseWizard wizard, Frame parent, boolean modal)
  {
    super(parent, "", modal);
    _wizard = wizard;
    // Closing the window goes through the wizard's Cancel handling; the dialog is hidden only in
    // dismissDialog, when the wizard reports finish or cancel.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        _wizard.__doCancelClick();
      }
    });
  }

  public BaseWizard getWizard()
  {
    return _wizard;
  }

  /**
   * The title of the dialog's window.
   */
  public void setWizardTitle(String title)
  {
    setTitle(title);
  }

  public String getWizardTitle()
  {
    return getTitle();
  }

  public void setPreferredSize(int width, int height)
  {
    _preferred = new Dimension(width, height);
  }

  public void setCenterOver(Component centerOver)
  {
    _centerOver = centerOver;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  /**
   * Shows the dialog with the wizard; a modal dialog returns when the
   * wizard is finished or canceled.
   *
   * @return false if the wizard was canceled
   * @exception IllegalStateException the dialog is showing, or the wizard
   *            is in another container
   */
  public boolean runDialog()
  {
    BaseWizard wizard = _wizard;
    // A wizard already in another container would be taken from it by add, so that is refused, as
    // is a second run while showing.
    if (isVisible() || wizard.getParent() != null)
      throw new IllegalStateException();

    getContentPane().add(wizard, BorderLayout.CENTER);
    wizard.addWizardListener(_listener);
    pack();
    if (_preferred != null)
      setSize(_preferred);
    setLocationRelativeTo((_centerOver != null) ? _centerOver : getParent());

    // Cleared before setVisible, since a modal setVisible blocks until dismissDialog has set the
    // result.
    _cancelled = false;
    setVisible(true);

    // A modal setVisible returns only after the hide, so the wizard is detached here; a non-modal
    // one returns at once and detaches in dismissDialog.
    if (isModal())
      _detach();
    return !_cancelled;
  }

  protected void dismissDialog(boolean cancelled)
  {
    // Set before hiding, so a modal runDialog that resumes on the hide reads the result.
    _cancelled = cancelled;
    setVisible(false);
    if (!isModal())
      _detach();
  }

  private void _detach()
  {
    _wizard.removeWizardListener(_listener);
    // Taking the wizard out clears its parent, so runDialog can be called again.
    getContentPane().remove(_wizard);
  }

  private class Listener extends WizardAdapter
  {
    public void wizardFinished(WizardEvent e)
    {
      dismissDialog(false);
    }

    public void wizardCanceled(WizardEvent e)
    {
      dismissDialog(true);
    }
  }

  private final BaseWizard _wizard;
  private final WizardListener _listener = new Listener();
  private boolean _cancelled;
  private Dimension _preferred;
  private Component _centerOver;
}
