package oracle.dss.datautil.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;

/**
 * The dialogs of the builders: a content component above OK and Cancel, shown by display, which
 * answers 0 when the dialog was closed with OK and 1 when it was cancelled.
 */
public class StandardDialog extends JEWTDialog
{
    /** The name of the oracle.dss.util.Timer that times the builders' dialogs. */
    public static final String TIMER_BIB_DIALOG_EVENT = "BIBDialogEvent";

    public StandardDialog(Dialog owner, String title, boolean modal, Component content)
    {
        // Each dialog has only OK and Cancel.
        super(owner, title, BUTTON_OK | BUTTON_CANCEL);
        init(modal, content);
    }

    public StandardDialog(Frame owner, String title, boolean modal, Component content)
    {
        super(owner, title, BUTTON_OK | BUTTON_CANCEL);
        init(modal, content);
    }

    private void init(boolean modal, Component content)
    {
        setModal(modal);
        // A null content leaves the dialog's content unset, to be given later with setContent.
        if (content != null)
            setContent(content);
    }

    /**
     * Shows the dialog over its owner until it is closed.
     *
     * @return 0 when it was closed with OK, 1 when it was cancelled
     */
    public int display()
    {
        // runDialog's true becomes 0 and false becomes 1; any close that runDialog does not report
        // as OK counts as cancelled.
        return runDialog() ? 0 : 1;
    }

    /**
     * Shows the dialog centered over the component (its owner when null) until it is closed.
     *
     * @return 0 when it was closed with OK, 1 when it was cancelled
     */
    public int display(Component centerOver)
    {
        // The component to center over is set before showing and stays set for later calls of
        // display().
        setCenterOver(centerOver);
        return display();
    }

    /**
     * The help the dialog's components show.
     */
    public void setHelpProvider(HelpProvider provider)
    {
        HelpUtils.setHelpProvider(getRootPane(), provider);
    }

    public HelpProvider getHelpProvider()
    {
        return HelpUtils.getHelpProvider(getRootPane());
    }

    /**
     * OK or Cancel was pressed: doOK or doCancel decides.
     */
    protected void dismissDialog(boolean cancel)
    {
        // Going through doOK and doCancel lets a subclass hold the dialog open by returning
        // without calling super, as when its input is invalid.
        if (cancel)
            doCancel();
        else
            doOK();
    }

    /**
     * Closes the dialog as confirmed; a dialog overrides it to take its results first.
     */
    protected void doOK()
    {
        // super.dismissDialog, not this class's: calling dismissDialog here would come back into
        // doOK without end.
        super.dismissDialog(false);
    }

    /**
     * Closes the dialog as cancelled.
     */
    protected void doCancel()
    {
        super.dismissDialog(true);
    }

    /**
     * Sizes the dialog: 0 to the size its content asks for.
     */
    public void setSize(int size)
    {
        // Any size other than 0 is ignored.
        if (size == 0)
            pack();
    }
}
