package oracle.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;

/**
 * This class is for modal wizards.
 * When running a modal wizard, use runDialog to make
 * the dialog visible and block until it is dismissed.
 */

public class WizardDialog extends BufferedDialog
{
    /**
     * Create a new WizardDialog.
     * @param wizard Wizard to be contained within the dialog.
     */
    public WizardDialog(BaseWizard wizard)
    {
        // Defaults: no parent frame, modal.
        this(wizard, null, true);
    }

    /**
     * Create a new WizardDialog.
     * @param wizard Wizard to be contained within the dialog.
     * @param parent Parent Frame.
     */
    public WizardDialog(BaseWizard wizard, Frame parent)
    {
        this(wizard, parent, true);
    }

    /**
     * Create a new WizardDialog.
     * @param wizard Wizard to be contained within the dialog.
     * @param parent Parent Frame.
     * @param modal Whether this dialog is to be modal.
     */
    public WizardDialog(BaseWizard wizard, Frame parent,
        boolean modal)
    {
        super(parent, "", modal);

        _wizard = wizard;
        _listener = new WizListener();

        // Window events are enabled so processWindowEvent sees WINDOW_CLOSING even when no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    }

    /**
     * Retrieve the wizard associated with this dialog.
     */
    public BaseWizard getWizard()
    {
        return _wizard;
    }

    /**
     * Specify a fixed preferred size for this dialog.
     * If not specified here, the dialog preferred size
     * will be based on the wizard's content.
     * @param width Preferred width.
     * @param height Preferred height.
     */
    public void setPreferredSize(int width, int height)
    {
        _preferred = new Dimension(width, height);
    }

    /**
     * Checks whether this dialog was cancelled.
     * Useful if this dialog was not modal.
     */
    public boolean isCancelled ()
    {
        return _cancelled;
    }

    /**
     * Return the component to center this dialog over
     * when it is opened.
     * If null, the parent component will be used.
     */
    public Component getCenterOver()
    {
      return _centerOver;
    }
    /**
     * Set the component to center this dialog over
     * when it is opened.
     * If null, the parent component will be used.
     */
    public void setCenterOver(Component centerOver)
    {
      _centerOver = centerOver;
    }

    /**
     * Run the WizardDialog.<p>
     *
     * When run modally, this routine will block
     * until the WizardDialog is dismissed; it returns true
     * if the wizard was finished and false if it was
     * cancelled.<p>
     *
     * This routine sets the wizard as the dialog's client area.
     * @exception IllegalStateException Thrown if the dialog is
     * already visible or the wizard already has a parent.
     */
    public boolean runDialog()
    {
        BaseWizard wiz = _wizard;

        // The wizard can live in only one container. A second run while visible, or while the
        // wizard sits elsewhere, throws.
        if (isVisible() || wiz.getParent() != null)
            throw new IllegalStateException();

        add(wiz, BorderLayout.CENTER);

        wiz.addWizardListener(_listener);
        // pack first so the dialog has a size. A fixed preferred size, when set, then replaces it.
        pack();
        if (_preferred != null)
            setSize(_preferred);
        Component centerOver = getCenterOver();
        // With no centerOver, the parent is used; that may be null when no Frame was given.
        if (centerOver == null)
          centerOver = getParent();
        WindowUtils.centerWindow(this, centerOver);
        // Reset before showing, so a result left from an earlier run does not carry over.
        _cancelled = false;
        // For a modal dialog this call blocks until dismissDialog hides the dialog.
        setVisible(true);

        // Modal dialogs detach the wizard here, after setVisible returns. Non-modal ones detach in
        // dismissDialog, because this method returns while the dialog is still up; its result is
        // then usually true, so use isCancelled later.
        if (isModal())
        {
            wiz.removeWizardListener(_listener);
            remove(wiz);
        }

        return (!_cancelled);
    }

    public BorderPainter getBorderPainter()
    {
        return _sBorderPainter;
    }

    protected void dismissDialog(boolean info)
    {
        // info is true for Cancel and false for Finish.
        _cancelled = info;
        setVisible(false);

        if (!isModal())
        {
            _wizard.removeWizardListener(_listener);
            remove(_wizard);
        }
    }

    protected void processWindowEvent(WindowEvent ev)
    {
        super.processWindowEvent(ev);
        if (ev.getID() == WindowEvent.WINDOW_CLOSING)
        {
            // Closing the window acts like pressing Cancel, and only when Cancel is enabled. The
            // dialog is then dismissed through the wizard's cancel event.
            PushButton cancelButton =
                _wizard._cancel;
            if (cancelButton.isEnabled())
                cancelButton.simulatePush();
        }
    }

    private class WizListener extends WizardAdapter
    {
        public void wizardFinished(WizardEvent ev)
        {
            dismissDialog(false);
        }
        public void wizardCanceled(WizardEvent ev)
        {
            dismissDialog(true);
        }
    }

    private BaseWizard  _wizard;
    private boolean     _cancelled;
    private Dimension _preferred;
    private Component _centerOver;
    private WizardListener _listener;

    /**
     * 13-pixel inset on all four sides.
     */
    private static final int _BORDER_INSET = 13;
    private static final BorderPainter _sBorderPainter =
        new FixedBorderPainter(
            _BORDER_INSET, _BORDER_INSET, _BORDER_INSET,
		_BORDER_INSET);
}
